package com.yandex.mobile.ads.banner;

import android.content.Context;

/** Stand-in for Yandex Mobile Ads' BannerAdSize: a banner's width and height in dp. */
public final class BannerAdSize {
    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A sticky banner spans the given width; its height is 15 % of it, 50 to 100 dp. */
    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize(width, Math.max(50, Math.min(100, Math.round(width * 0.15f))));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

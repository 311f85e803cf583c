package com.vungle.ads;

/** Stand-in for R8's name of Vungle's BannerAdSize: a banner's width and height in dp. */
public enum e0_2 {
    BANNER(320, 50);

    public final int width;
    public final int height;

    e0_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

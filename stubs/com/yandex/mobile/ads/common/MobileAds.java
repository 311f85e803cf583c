package com.yandex.mobile.ads.common;

import android.content.Context;

/**
 * Stand-in for Yandex Mobile Ads' MobileAds: no network; initialize completes at once. Loads fill at
 * once with blank ads unless a test sets {@link #failLoads}; a rewarded ad earns its reward only
 * when a test sets {@link #earnReward}.
 */
public final class MobileAds {
    public static boolean failLoads;
    public static boolean earnReward;

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}

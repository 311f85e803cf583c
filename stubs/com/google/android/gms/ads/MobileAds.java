package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' MobileAds: no network. Loads fill at once with blank ads unless a
 * test sets {@link #failLoads}; a rewarded ad earns its reward only when a test sets
 * {@link #earnReward}.
 */
public class MobileAds {
    public static boolean failLoads;
    public static boolean earnReward;

    /**
     * Does nothing here, while the real initialize starts the SDK and its mediation adapters.
     */
    public static void initialize(Context context) {
    }
}

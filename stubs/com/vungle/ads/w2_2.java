package com.vungle.ads;

import android.content.Context;

/**
 * Stand-in for R8's name of Vungle's VungleAds: no network; init succeeds at once. Loads fill at
 * once with blank ads unless a test sets {@link #failLoads}; a rewarded ad earns its reward only
 * when a test sets {@link #earnReward}.
 */
public final class w2_2 {
    public static boolean failLoads;
    public static boolean earnReward;
    private static boolean initialized;

    private w2_2() {
    }

    public static void init(Context context, String appId, c1_2 callback) {
        if (appId == null || appId.isEmpty()) {
            callback.onError(new y2_2(2, "App id is invalid"));
            return;
        }
        // There is no network here, while the real init fetches its config and reports
        // asynchronously.
        initialized = true;
        callback.onSuccess();
    }

    public static boolean isInitialized() {
        return initialized;
    }
}

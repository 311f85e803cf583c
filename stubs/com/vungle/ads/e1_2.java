package com.vungle.ads;

import android.content.Context;

/** Stand-in for R8's name of Vungle's InterstitialAd. */
public final class e1_2 extends BaseFullscreenAd {
    private final e_2 adConfig;

    public e1_2(Context context, String placementId, e_2 adConfig) {
        super(context, placementId);
        this.adConfig = adConfig;
    }
}

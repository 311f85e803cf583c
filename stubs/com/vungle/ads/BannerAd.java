package com.vungle.ads;

import android.content.Context;

/** Stand-in for Vungle's BannerAd under its kept name (R8's a0_2). */
public class BannerAd extends a0_2 {
    public BannerAd(Context context, String placementId, e0_2 adSize) {
        super(context, placementId, adSize);
    }
}

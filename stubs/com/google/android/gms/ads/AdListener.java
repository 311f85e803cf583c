package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener: a banner's load events, empty by default. */
public abstract class AdListener {
    /**
     * Unlike Google Mobile Ads, only these two callbacks exist; clicks, opens, closes and
     * impressions have none.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

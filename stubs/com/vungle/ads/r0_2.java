package com.vungle.ads;

/** Stand-in for R8's name of Vungle's BaseAdListener: an ad's load and play events. */
public interface r0_2 {
    void onAdClicked(q0_2 baseAd);

    void onAdEnd(q0_2 baseAd);

    void onAdFailedToLoad(q0_2 baseAd, y2_2 adError);

    void onAdFailedToPlay(q0_2 baseAd, y2_2 adError);

    void onAdImpression(q0_2 baseAd);

    void onAdLeftApplication(q0_2 baseAd);

    void onAdLoaded(q0_2 baseAd);

    void onAdStart(q0_2 baseAd);
}

package com.vungle.ads;

/** Stand-in for R8's name of Vungle's RewardedAdListener: adds the earned reward. */
public interface v1_2 extends r0_2 {
    void onAdRewarded(q0_2 baseAd);
}

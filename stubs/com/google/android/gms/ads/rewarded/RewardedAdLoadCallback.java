package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' RewardedAdLoadCallback. The app overrides the erased form
 * onAdLoaded(Object) of AdLoadCallback&lt;RewardedAd&gt;, so that is the form declared here.
 */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(Object rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for Google Mobile Ads' RewardedAd: load fills at once with a blank ad unless
 * {@link MobileAds#failLoads} is set; show() reports it shown, earns one reward only when
 * {@link MobileAds#earnReward} is set, then reports it dismissed.
 */
public class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        if (MobileAds.failLoads) {
            loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        } else {
            loadCallback.onAdLoaded(new RewardedAd(adUnitId));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        // The reward depends only on earnReward here, while the real ad grants it after the user
        // watches.
        if (MobileAds.earnReward) {
            rewardListener.onUserEarnedReward(new RewardItem("reward", 1));
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}

package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

import com.yandex.mobile.ads.common.MobileAds;

/**
 * Stand-in for Yandex Mobile Ads' RewardedAd: show() reports it shown, earns one reward only when
 * {@link MobileAds#earnReward} is set, then reports it dismissed.
 */
public final class RewardedAd {
    private final String adUnitId;
    private RewardedAdEventListener listener;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        RewardedAdEventListener listener = this.listener;
        // Unlike the SDK, nothing shows without a listener.
        if (listener == null) {
            return;
        }
        listener.onAdShown();
        if (MobileAds.earnReward) {
            listener.onRewarded(new Reward(1, "reward"));
        }
        listener.onAdDismissed();
    }
}

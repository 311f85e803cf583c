package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

/**
 * Stand-in for Yandex Mobile Ads' RewardedAdLoader: loadAd fills at once with a blank ad unless
 * {@link MobileAds#failLoads} is set.
 */
public final class RewardedAdLoader {
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        RewardedAdLoadListener listener = this.listener;
        if (listener == null) {
            return;
        }
        // Calls back inside loadAd; the SDK calls back later.
        if (MobileAds.failLoads) {
            listener.onAdFailedToLoad(new AdRequestError(AdRequestError.NO_FILL, "Ad request completed successfully, but there are no ads available."));
        } else {
            listener.onAdLoaded(new RewardedAd(configuration.getAdUnitId()));
        }
    }
}

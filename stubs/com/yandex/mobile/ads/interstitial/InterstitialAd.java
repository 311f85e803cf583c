package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

/** Stand-in for Yandex Mobile Ads' InterstitialAd: show() reports it shown and then dismissed. */
public final class InterstitialAd {
    private final String adUnitId;
    private InterstitialAdEventListener listener;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        InterstitialAdEventListener listener = this.listener;
        // Skips the SDK's impression callback and dismisses instantly.
        if (listener != null) {
            listener.onAdShown();
            listener.onAdDismissed();
        }
    }
}

/*
 * One listener serving both Vungle (r0_2) and Yandex interstitial loading. Java picks the overload
 * by parameter type. Both networks report through one Function2: success passes (true, ad), where
 * ad is the Vungle q0_2 or the Yandex InterstitialAd. Failure passes (false, null). Consumers must
 * branch on the ad's runtime type before using it. Vungle events other than load or play results
 * only null-check their arguments.
 */
package ads;

import com.vungle.ads.q0_2;
import com.vungle.ads.r0_2;
import com.vungle.ads.y2_2;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class VungleInterstitialListener implements r0_2, // Vungle
                                                           InterstitialAdLoadListener { // Yandex
    /**
     * Receives a Boolean success flag and either the loaded ad object or null.
     */
    public final Function2 callback;

    public VungleInterstitialListener(Function2 callback) {
        this.callback = callback;
    }


    // --- r0_2 (Vungle) START ---
    @Override
    public void onAdClicked(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }

    @Override
    public void onAdEnd(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }

    @Override
    public void onAdFailedToLoad(q0_2 baseAd, y2_2 adError) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
        Intrinsics.checkNotNullParameter(adError, "adError");
        callback.invoke(false, null);
    }

    @Override
    public void onAdFailedToPlay(q0_2 baseAd, y2_2 adError) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Play failure reuses the load-failure signal, so a (false, null) can follow an earlier
        // (true, ad) for the same ad.
        callback.invoke(false, null);
    }

    @Override
    public void onAdImpression(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }

    @Override
    public void onAdLeftApplication(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }

    @Override
    public void onAdLoaded(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
        // Passes the Vungle base ad itself as the second argument.
        callback.invoke(true, baseAd);
    }

    @Override
    public void onAdStart(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }
    // --- r0_2 (Vungle) END ---


    // --- InterstitialAdLoadListener (Yandex) START ---
    @Override
    public void onAdFailedToLoad(AdRequestError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Boxing is explicit here, but the callback receives the same Boolean false as in the
        // Vungle branches.
        Boolean successFlag = false;
        callback.invoke(successFlag, null);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // Unlike the Vungle path, the second argument here is a Yandex InterstitialAd.
        callback.invoke(true, interstitialAd);
    }

    // --- InterstitialAdLoadListener (Yandex) END ---
}

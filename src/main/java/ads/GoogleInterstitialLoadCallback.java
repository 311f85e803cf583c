/*
 * Relays the outcome of an AdMob interstitial load to a two-argument callback: false with null on
 * failure, or true with the loaded ad on success.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Function2 onResult;

    public final Function0 canShowAds;

    public GoogleInterstitialLoadCallback(Function2 onResult, Function0 canShowAds) {
        super();
        this.onResult = onResult;
        this.canShowAds = canShowAds;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        this.onResult.invoke(Boolean.FALSE, null);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // The full-screen callback is attached before onResult receives the ad, so it is already
        // in place for any show the caller triggers. Kind 1 runs canShowAds when the ad appears
        // and passes dismissal and show failures to the base callback.
        interstitialAd.setFullScreenContentCallback(new ads.FullScreenCallback(1, this.canShowAds));
        this.onResult.invoke(Boolean.TRUE, interstitialAd);
    }
}

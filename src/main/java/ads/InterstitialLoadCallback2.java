package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads an AdMob interstitial and returns it with a kind-1 full-screen callback already attached.
 */
public final class InterstitialLoadCallback2 extends InterstitialAdLoadCallback {

    public final yb.c_2 onResult;

    public final yb.a_2 canShowAds;

    public InterstitialLoadCallback2(yb.c_2 onResult, yb.a_2 canShowAds) {
        super();
        this.onResult = onResult;
        this.canShowAds = canShowAds;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        y4.b_2.J(loadAdError, "loadAdError");
        // Failure pairs false with a null ad, as with the rewarded loaders.
        this.onResult.invoke(Boolean.FALSE, null);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        y4.b_2.J(interstitialAd, "interstitialAd");
        // Set before the result is reported, so the callable runs whenever the caller shows the
        // ad.
        interstitialAd.setFullScreenContentCallback(new ads.FullScreenCallback(1, this.canShowAds));
        this.onResult.invoke(Boolean.TRUE, interstitialAd);
    }
}

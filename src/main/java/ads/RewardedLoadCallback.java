/*
 * Relays an AdMob rewarded-ad load result to a two-argument callback: false with null on failure,
 * true with the ad on success. Before handing the ad over, it attaches a kind 0
 * FullScreenCallback. That callback runs canShowAds when the ad is shown and ignores dismissal and
 * show failures.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    public final Function2 onResult;

    public final Function0 canShowAds;

    public RewardedLoadCallback(Function2 onResult, IndexedAction canShowAds) {
        super();
        this.onResult = onResult;
        this.canShowAds = canShowAds;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        this.onResult.invoke(Boolean.FALSE, null);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        RewardedAd rewardedAd = (RewardedAd) obj;
        Intrinsics.checkNotNullParameter(rewardedAd, "ad");
        rewardedAd.setFullScreenContentCallback(new ads.FullScreenCallback(0, this.canShowAds));
        this.onResult.invoke(Boolean.TRUE, rewardedAd);
    }
}

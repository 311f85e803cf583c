/*
 * Relays a Yandex rewarded-ad load result to a two-argument callback: false with null when the
 * request fails, true with the loaded ad when it succeeds. No full-screen callback is attached
 * here, so the caller handles showing the ad.
 */
package ads;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedLoadListener implements RewardedAdLoadListener {

    public final Function2 onResult;

    public RewardedLoadListener(Function2 onResult) {
        this.onResult = onResult;
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        Intrinsics.checkNotNullParameter(adRequestError, "p0");
        onResult.invoke(Boolean.FALSE, null);
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        onResult.invoke(Boolean.TRUE, rewardedAd);
    }
}

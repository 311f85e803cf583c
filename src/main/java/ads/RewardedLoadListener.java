package ads;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

/**
 * Turns a Yandex rewarded load result into a flag plus the ad, with null on failure.
 */
public final class RewardedLoadListener implements RewardedAdLoadListener {

    public final yb.c_2 onResult;

    public RewardedLoadListener(yb.c_2 onResult) {
        this.onResult = onResult;
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        y4.b_2.J(adRequestError, "p0");
        // Failure always pairs false with a null ad.
        onResult.invoke(Boolean.FALSE, null);
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        y4.b_2.J(rewardedAd, "rewardedAd");
        onResult.invoke(Boolean.TRUE, rewardedAd);
    }
}

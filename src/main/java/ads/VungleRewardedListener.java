/*
 * Rewarded listener shared by Vungle (c1_2) and Yandex. The single Function1 receives Boolean true
 * from onSuccess, Boolean false from onError, and an AdRewardedItem from Yandex's onRewarded. The
 * Yandex show failure is only null-checked and produces no callback. Receivers must therefore
 * handle mixed argument types and cannot rely on hearing about that failure.
 */
package ads;

import com.vungle.ads.c1_2;
import com.vungle.ads.y2_2;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VungleRewardedListener implements c1_2,
                                                     RewardedAdEventListener { // Vungle, Yandex
    public final Function1 callback;

    public VungleRewardedListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        // no-op
    }

    @Override
    public void onAdShown() {
        // no-op
    }

    @Override
    public void onAdDismissed() {
        // no-op
    }

    @Override
    public void onError(y2_2 vungleError) {
        Intrinsics.checkNotNullParameter(vungleError, "vungleError");
        // Only the Vungle error path reports false; Yandex failures never reach the callback.
        callback.invoke(false);
    }

    @Override
    public void onSuccess() {
        callback.invoke(true);
    }

    @Override
    public void onAdFailedToShow(AdError p0) {
        // Throws NullPointerException on null but otherwise swallows the failure.
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public void onAdImpression(ImpressionData p0) {
        // no-op
    }

    @Override
    public void onRewarded(Reward p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The Yandex reward type is dropped; only getAmount() is kept, with an empty name.
        AdRewardedItem reward = new AdRewardedItem("", p0.getAmount());
        callback.invoke(reward);
    }
}

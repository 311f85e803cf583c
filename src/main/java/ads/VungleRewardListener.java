/*
 * Listens to Vungle ad events and acts on only one of them. When a reward is granted, it passes
 * onRewarded a new AdRewardedItem built from the label vungle_rewarded and 1. Every other event
 * only checks its arguments for null, throwing if any is null, and then returns. Load, play and
 * failure outcomes therefore never reach onRewarded.
 */
package ads;

import com.vungle.ads.q0_2;
import com.vungle.ads.v1_2;
import com.vungle.ads.y2_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VungleRewardListener implements v1_2 {

    public final Function1 onRewarded;

    public VungleRewardListener(Function1 onRewarded) {
        this.onRewarded = onRewarded;
    }

    @Override
    public final void onAdClicked(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }

    @Override
    public final void onAdEnd(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }

    @Override
    public final void onAdFailedToLoad(q0_2 baseAd, y2_2 adError) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
        Intrinsics.checkNotNullParameter(adError, "adError");
    }

    @Override
    public final void onAdFailedToPlay(q0_2 baseAd, y2_2 adError) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
        Intrinsics.checkNotNullParameter(adError, "adError");
    }

    @Override
    public final void onAdImpression(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }

    @Override
    public final void onAdLeftApplication(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }

    @Override
    public final void onAdLoaded(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }

    @Override
    public final void onAdRewarded(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
        Function1 callback = onRewarded;
        // Each reward event builds a fresh item with the same fixed values, so repeated reward
        // events call onRewarded once each rather than adding up.
        AdRewardedItem reward = new AdRewardedItem("vungle_rewarded", 1);
        callback.invoke(reward);
    }

    @Override
    public final void onAdStart(q0_2 baseAd) {
        Intrinsics.checkNotNullParameter(baseAd, "baseAd");
    }
}

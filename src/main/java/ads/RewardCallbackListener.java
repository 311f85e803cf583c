/*
 * One Function1 serves several networks' events. Reward events pass an AdRewardedItem.
 * Initialization completion and consent failures pass Boolean true. The receiver must check the
 * argument's type to tell a reward from the other events.
 */
package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.yandex.mobile.ads.common.InitializationListener;

import kotlin.jvm.functions.Function1;
import app.ads.view.o_2;
import app.ads.view.p_2;
import w5.d_2;
import w5.h_2;
import w5.i_2;

public final class RewardCallbackListener implements p_2,
        InitializationListener,
        OnUserEarnedRewardListener,
        d_2,
        i_2 {
    public final Function1 callback;

    public RewardCallbackListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void a(o_2 rewardItem) {
        // Copies rewardItem.a into the name and rewardItem.d into the amount.
        callback.invoke(new AdRewardedItem(rewardItem.a, rewardItem.d));
    }

    @Override
    public void onConsentFormLoadFailure(h_2 referenceError) {
        // Failures send the same true as initialization completion, so the callback cannot
        // distinguish them.
        callback.invoke(true);
    }

    @Override
    public void onConsentInfoUpdateFailure(h_2 referenceError) {
        callback.invoke(true);
    }

    @Override
    public void onInitializationCompleted() {
        callback.invoke(true);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The Google reward's type is not copied; only getAmount() is kept, with an empty name.
        callback.invoke(new AdRewardedItem("", rewardItem.getAmount()));
    }
}

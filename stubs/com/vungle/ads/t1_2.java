package com.vungle.ads;

import android.content.Context;

/**
 * Stand-in for R8's name of Vungle's RewardedAd: playing it earns one reward only when
 * {@link w2_2#earnReward} is set.
 */
public final class t1_2 extends BaseFullscreenAd {
    private final e_2 adConfig;

    public t1_2(Context context, String placementId, e_2 adConfig) {
        super(context, placementId);
        this.adConfig = adConfig;
    }

    @Override
    void onPlayed(r0_2 listener) {
        // The reward depends only on earnReward here, while the real ad rewards a completed view.
        if (w2_2.earnReward && listener instanceof v1_2) {
            ((v1_2) listener).onAdRewarded(this);
        }
    }
}

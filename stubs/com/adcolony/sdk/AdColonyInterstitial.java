package com.adcolony.sdk;

import app.ads.view.n_2;
import app.ads.view.o_2;
import app.ads.view.p_2;
import m3.d_2;
import q5.a_2;

/**
 * Stand-in for AdColony's AdColonyInterstitial: c() (show) opens a filled ad once, telling its
 * listener (B = onOpened); the reward listener earns one reward only when {@link d_2#earnReward} is
 * set. Returns whether it was shown.
 */
public class AdColonyInterstitial {
    private final String zoneId;
    private final a_2 listener;
    private boolean shown;

    public AdColonyInterstitial(String zoneId, a_2 listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public boolean c() {
        if (shown) {
            return false;
        }
        shown = true;
        listener.B((n_2) this);
        p_2 rewardListener = d_2.rewardListener;
        if (d_2.earnReward && rewardListener != null) {
            rewardListener.a(new o_2("reward", 1));
        }
        return true;
    }
}

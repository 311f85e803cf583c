package app.billing;

import android.content.SharedPreferences;

import java.util.Map;

import util.LiveDataHelper;

/**
 * The reward thread of BillingManager.grantReward (kind 4): it stores the reward's end as
 * "Pref.RewardUntil", waits until then and removes the "reward" group. An interrupt (a newer
 * reward) ends it early and changes nothing.
 */
public final class RewardExpiryTask implements Runnable {
    public final long time;
    public final BillingManager manager;
    public final int kind;

    public RewardExpiryTask(long time, BillingManager manager, int kind) {
        this.time = time;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 4) {
            throw new IllegalStateException("No body for kind " + this.kind);
        }
        SharedPreferences preferences = this.manager.preferences;
        // Under the manager's lock and only while not replaced by a newer reward, so a late start
        // of this thread cannot store its end over the newer one's.
        synchronized (this.manager) {
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            if (preferences != null) {
                // apply() writes in the background, so the lock is not held for disk I/O.
                preferences.edit().putLong("Pref.RewardUntil", this.time).apply();
            }
        }
        try {
            // With an end already past there is no sleep, and the group is removed at once.
            long wait = this.time - System.currentTimeMillis();
            if (wait > 0) {
                Thread.sleep(wait);
            }
        } catch (InterruptedException e) {
            return;
        }
        // The map is changed in place and then announced. A null value skips the removal but still
        // notifies observers.
        Map map = (Map) this.manager.purchasesLiveData.getValue();
        if (map != null) {
            map.remove("reward");
        }
        LiveDataHelper.notifyChanged(this.manager.purchasesLiveData);
    }
}

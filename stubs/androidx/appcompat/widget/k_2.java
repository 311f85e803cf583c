package androidx.appcompat.widget;

import android.app.Application;

import activitycompat.LifecycleCheckCallbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e0_2;

/**
 * Stand-in for R8's merged Runnable of this name. Kind 2: ActivityRecreator marks the token of
 * the activity being recreated on its lifecycle callbacks; kind 3: it unregisters those callbacks.
 * Kind 18 is Play Billing's acknowledge timeout: the listener hears SERVICE_TIMEOUT and the client
 * logs it (reason 24).
 */
public final class k_2 implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public k_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((LifecycleCheckCallbacks) first).currentlyRecreatingToken = second;
                return;
            case 3:
                ((Application) first).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) second);
                return;
            case 18:
                ((AcknowledgePurchaseResponseListener) second).onAcknowledgePurchaseResponse(e0_2.m);
                ((c_2) first).k(c0_2.a(24, 3, e0_2.m));
                return;
            default:
                throw new IllegalStateException("No body for kind " + kind);
        }
    }
}

package androidx.appcompat.widget;

import android.app.Application;

import activitycompat.LifecycleCheckCallbacks;

/**
 * Stand-in for R8's merged Runnable of this name. Kind 2: ActivityRecreator marks the token of
 * the activity being recreated on its lifecycle callbacks; kind 3: it unregisters those callbacks.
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
            default:
                throw new IllegalStateException("No body for kind " + kind);
        }
    }
}

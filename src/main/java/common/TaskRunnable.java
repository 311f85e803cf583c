package common;

import android.os.Handler;

import java.util.List;

import app.billing.BillingManager;
import app.billing.BillingSetupListener;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.functions.Function2;


/**
 * The billing lambdas R8 merged into one Runnable. Kind 15: a purchases update is processed off the
 * listener's thread. Kind 16: the retry of a failed billing connection, with the same handler and
 * callback.
 */
public final class TaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TaskRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Both kinds expect first to be the BillingManager; any other object fails the cast before
        // the switch.
        BillingManager manager = (BillingManager) this.first;
        switch (this.kind) {
            case 15:
                manager.processPurchases((BillingResult) this.second, (List) this.third);
                return;
            case 16:
                // Kind 16 expects second as the Handler and third as the callback; every retry
                // builds a new setup listener.
                manager.billingClient.e(new BillingSetupListener((Handler) this.second, (Function2) this.third, manager));
                return;
            default:
                // An unknown kind fails loudly instead of doing nothing.
                throw new IllegalStateException("No task of kind " + this.kind);
        }
    }
}

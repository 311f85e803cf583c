/*
 * Receives the billing client's setup answer and reports to onResult whether the response code was
 * 0, together with that code's message. Afterwards, if the client's b() is false and the code was
 * -1, 6, 2 or 3, a TaskRunnable carrying the manager, handler and onResult is posted on the
 * handler 10 seconds later. A disconnect callback does nothing.
 */
package app.billing;

import android.os.Handler;

import com.android.billingclient.api.BillingResult;

import common.TaskRunnable;
import kotlin.jvm.functions.Function2;


public final class BillingSetupListener implements com.android.billingclient.api.d_2 {
    public final Function2 onResult;
    public final BillingManager manager;
    public final Handler handler;

    public BillingSetupListener(Handler handler, Function2 onResult, BillingManager manager) {
        this.onResult = onResult;
        this.manager = manager;
        this.handler = handler;
    }

    @Override // com.android.billingclient.api.d_2
    public final void onBillingSetupFinished(final BillingResult billingResult) {
        // The message is passed on success as well, where code 0 gives the ok text.
        this.onResult.invoke(Boolean.valueOf(billingResult.responseCode == 0), this.manager.describeResponseCode(billingResult.responseCode));
        com.android.billingclient.api.c_2 billingClient = this.manager.billingClient;
        if (!billingClient.b()) {
            int responseCode = billingResult.responseCode;
            // Only these response codes schedule the delayed task
            if (responseCode == -1 || responseCode == 6 || responseCode == 2 || responseCode == 3) {
                this.handler.postDelayed(new TaskRunnable(this.manager, this.handler, this.onResult, 16), 10000L);
            }
        }
    }

    @Override // com.android.billingclient.api.d_2
    public final void onBillingServiceDisconnected() {
    }
}

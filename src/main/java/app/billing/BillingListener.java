/*
 * Receives the billing library's two purchase callbacks and passes them to the BillingManager
 * given at construction. A purchase update is handed, with that manager, to a TaskRunnable started
 * on a new thread. A purchase query's answer is merged into the manager's purchases only when its
 * response code is 0.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.p_2;
import com.android.billingclient.api.q_2;

import java.util.List;

public final class BillingListener implements q_2, p_2 {
    public final BillingManager manager;

    public BillingListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override // com.android.billingclient.api.q_2
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        new Thread(new common.TaskRunnable(this.manager, billingResult, purchases, 15)).start();
    }

    @Override // com.android.billingclient.api.p_2
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        boolean z;
        if (billingResult.responseCode == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            this.manager.processPurchases(billingResult, purchases);
        }
        // The state is set after the merge, whether or not the merge ran, so QUERIED is set here
        // only once processPurchases has returned.
        BillingState billingState = z ? BillingState.QUERIED : BillingState.ERROR_RESPONSE_NOT_OK;
        Log.d("SubInv", "+++ PBL, loadIabPurchases, set=" + billingState);
        this.manager.setBillingState(billingState);
    }
}

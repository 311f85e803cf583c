package listeners;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * The acknowledge callback of BillingManager.processPurchases (kind 24): it logs the store's answer.
 * The decompiled caller reaches it through the class, so the body is static.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    /**
     * kind is never read; every instance logs the same way.
     */
    public final int kind;

    public AcknowledgeListener(int kind) {
        this.kind = kind;
    }

    /**
     * Only logs the response code; a failed acknowledgement gets no retry here.
     */
    public static void onAcknowledged(BillingResult billingResult) {
        Log.d("SubInv", "+++ PBL, acknowledgePurchase: " + billingResult.responseCode);
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        onAcknowledged(billingResult);
    }
}

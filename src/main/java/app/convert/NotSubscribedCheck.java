/*
 * Zero-argument check that answers Boolean.TRUE when the user has no purchase.
 */
package app.convert;

import app.billing.BillingManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NotSubscribedCheck implements Function0 {
    public final boolean anyPurchase = true;
    public final BillingManager billingManager;

    public NotSubscribedCheck(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public final Object invoke() {
        BillingManager billingManager = this.billingManager;
        Intrinsics.checkNotNullParameter(billingManager, "$billingManager");
        // anyPurchase is a final true, so the answer depends only on hasAnyPurchase(): TRUE when
        // it is false, FALSE otherwise.
        if (this.anyPurchase) {
            if (!billingManager.hasAnyPurchase()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } else if (!billingManager.hasRewardPurchase()) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }
}

/*
 * A Purchase made locally for a granted reward; its c() always returns 1, so the has* checks count
 * it.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

public final class RewardPurchase extends Purchase {
    @Override // com.android.billingclient.api.Purchase
    public final int c() {
        return 1;
    }

    public RewardPurchase(String transactionId) {
        super("{}", transactionId);
    }
}

package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's PurchasesResponseListener (R8 name). */
public interface p_2 {
    void onQueryPurchasesResponse(BillingResult billingResult, List purchases);
}

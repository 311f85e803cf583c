package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's PurchasesUpdatedListener (R8 name). */
public interface q_2 {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}

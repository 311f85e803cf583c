package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingClientStateListener (R8 name). */
public interface d_2 {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

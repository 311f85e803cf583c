package com.android.billingclient.api;

/** Stand-in for Play Billing's internal table of fixed BillingResults (R8 name). */
public final class e0_2 {
    public static final BillingResult a = new BillingResult(0, "");
    public static final BillingResult b = new BillingResult(-2, "Client does not support the feature.");
    public static final BillingResult i = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult j = new BillingResult(6, "An internal error occurred.");
    public static final BillingResult l = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult m = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult n = new BillingResult(1, "User canceled the purchase flow.");

    private e0_2() {
    }
}

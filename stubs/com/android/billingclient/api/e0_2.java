package com.android.billingclient.api;

/** Stand-in for Play Billing's internal table of fixed BillingResults (R8 name). */
public final class e0_2 {
    public static final i_2 a = new i_2(0, "");
    public static final i_2 b = new i_2(-2, "Client does not support the feature.");
    public static final i_2 i = new i_2(5, "Invalid purchase token.");
    public static final i_2 j = new i_2(6, "An internal error occurred.");
    public static final i_2 l = new i_2(-1, "Service connection is disconnected.");
    public static final i_2 m = new i_2(-3, "Timeout communicating with service.");
    public static final i_2 n = new i_2(1, "User canceled the purchase flow.");

    private e0_2() {
    }
}

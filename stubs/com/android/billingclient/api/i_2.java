package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingResult (R8 name): a = response code, b = debug message. */
public final class i_2 {
    public final int a;
    public final String b;

    public i_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}

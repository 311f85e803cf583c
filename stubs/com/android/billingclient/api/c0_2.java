package com.android.billingclient.api;

/** Stand-in for Play Billing's internal log-event builder (R8 name): a(reason, operation, result). */
public final class c0_2 {
    private c0_2() {
    }

    public static Object a(int reason, int operation, BillingResult result) {
        return "reason=" + reason + ", operation=" + operation + ", responseCode=" + result.responseCode + ", debugMessage=" + result.debugMessage;
    }
}

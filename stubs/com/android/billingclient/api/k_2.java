package com.android.billingclient.api;

/** Stand-in for Play Billing's PendingPurchasesParams (R8 name): a = one-time products, b = prepaid plans. */
public final class k_2 {
    public final boolean a;
    public final boolean b;

    public k_2(boolean enableOneTimeProducts, boolean enablePrepaidPlans) {
        this.a = enableOneTimeProducts;
        this.b = enablePrepaidPlans;
    }
}

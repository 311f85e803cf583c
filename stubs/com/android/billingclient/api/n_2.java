package com.android.billingclient.api;

/** Stand-in for R8's name of Play Billing's ProductDetails; the billing stand-in hands these out. */
public final class n_2 extends ProductDetails {
    public n_2(String productId, String productType, String title, String name) {
        super(productId, productType, title, name);
    }
}

package com.android.billingclient.api;

/** Stand-in for Play Billing's ProductDetails: id, type, title (field e, as R8 named it) and name. */
public class ProductDetails {
    public final String a;
    public final String b;
    public final String e;
    public final String f;

    public ProductDetails(String productId, String productType, String title, String name) {
        this.a = productId;
        this.b = productType;
        this.e = title;
        this.f = name;
    }

    public String getProductId() {
        return a;
    }

    public String getProductType() {
        return b;
    }

    public String getTitle() {
        return e;
    }

    public String getName() {
        return f;
    }
}

package com.android.billingclient.api;

/** Stand-in for Play Billing's ProductDetails: id, type, title and name. */
public class ProductDetails {
    private final String productId;
    private final String productType;
    private final String title;
    private final String name;

    /**
     * Play Billing builds these only from store JSON; this stub takes the fields directly.
     */
    public ProductDetails(String productId, String productType, String title, String name) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }
}

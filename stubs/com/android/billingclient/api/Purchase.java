package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's Purchase, read from its JSON as the library reads it: a() = the purchase
 * token, c() = the purchase state (JSON purchaseState 0 or absent = 1 PURCHASED, 4 = 2 PENDING, any other,
 * such as 1 cancelled, = 0 UNSPECIFIED_STATE), f() = the product ids, field c = the parsed JSON.
 * The JSON is checked in the constructor; bad JSON throws IllegalArgumentException.
 */
public class Purchase {
    public final JSONObject c;
    private final String originalJson;
    private final String signature;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
        try {
            this.c = new JSONObject(originalJson);
        } catch (JSONException e) {
            // Play Billing's constructor throws the checked JSONException itself; this stub wraps
            // it instead.
            throw new IllegalArgumentException(e);
        }
    }

    public String a() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public int c() {
        int state = c.optInt("purchaseState", 0);
        return state == 0 ? 1 : state == 4 ? 2 : 0;
    }

    public ArrayList<String> f() {
        ArrayList<String> products = new ArrayList<>();
        if (c.has("productIds")) {
            JSONArray ids = c.optJSONArray("productIds");
            if (ids != null) {
                for (int i = 0; i < ids.length(); i++) {
                    products.add(ids.optString(i));
                }
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Purchase && originalJson.equals(((Purchase) other).originalJson)
                && String.valueOf(signature).equals(String.valueOf(((Purchase) other).signature));
    }

    @Override
    public int hashCode() {
        return originalJson.hashCode();
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}

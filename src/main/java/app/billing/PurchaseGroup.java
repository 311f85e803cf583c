/*
 * Holds the purchases filed under one map key, along with the key and a type (IAP or REWARDED);
 * the list starts empty and is mutated in place.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

public final class PurchaseGroup {
    public final PurchaseType type;
    public final String key;
    public final ArrayList<Purchase> purchases;

    public PurchaseGroup(PurchaseType type, String key) {
        ArrayList<Purchase> arrayList = new ArrayList<>();
        this.type = type;
        this.key = key;
        this.purchases = arrayList;
    }
}

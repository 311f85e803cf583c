package app.billing;

/** A purchase group's kind: bought in the store, or granted for watching a rewarded ad. */
public enum PurchaseType {
    IAP,
    REWARDED
}

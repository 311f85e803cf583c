package common;

/** Stand-in for Play Billing's AcknowledgePurchaseParams (under this name): the token to acknowledge. */
public final class PurchaseTokenParams {
    public String purchaseToken;

    public PurchaseTokenParams(Object unused) {
    }
}

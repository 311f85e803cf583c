package com.android.billingclient.api;

import java.util.concurrent.Callable;

import common.PurchaseTokenParams;

/**
 * Stand-in for Play Billing's internal service-call Callable (R8 name x_2); kind 4 acknowledges a
 * purchase with the (stand-in) service and hands the result to the listener on the main thread.
 */
public final class x_2 implements Callable<Object> {
    private final c_2 client;
    private final Object params;
    private final AcknowledgePurchaseResponseListener listener;
    private final int kind;

    public x_2(c_2 client, Object params, AcknowledgePurchaseResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind != 4) {
            throw new IllegalStateException("No service call of kind " + kind);
        }
        BillingResult result = client.acknowledge(((PurchaseTokenParams) params).purchaseToken);
        client.post(() -> listener.onAcknowledgePurchaseResponse(result));
        return null;
    }
}

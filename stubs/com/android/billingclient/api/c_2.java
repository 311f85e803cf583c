package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for Play Billing's BillingClient (BillingClientImpl, R8 name c_2). There is no store and no
 * network: it connects at once, lists the products asked for (named by their ids), owns nothing, and a
 * purchase flow ends at once as the user cancelling it (launchBillingFlow answers USER_CANCELED and the
 * purchases listener hears it). Only a test's call to setTestPurchase makes the next flow buy.
 * b() = isReady, e() = startConnection, l = the service can acknowledge, k() = log an event,
 * f() = the callback handler, h() = the result when a call could not be started,
 * j() = run a service call off the main thread with a timeout.
 */
public class c_2 {
    private static final String TAG = "BillingClient";
    private static Purchase testPurchase;

    public boolean l;
    /** Purchase tokens the stand-in service has acknowledged. */
    public final List<String> acknowledged = new CopyOnWriteArrayList<>();
    private final Context context;
    private final q_2 purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "PlayBillingLibrary");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean ready;

    public c_2(k_2 pendingPurchasesParams, Context context, q_2 purchasesUpdatedListener) {
        this.context = context.getApplicationContext();
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public c_2(k_2 pendingPurchasesParams, Context context) {
        this(pendingPurchasesParams, context, null);
    }

    /** Test hook: the next purchase flow ends bought with this purchase instead of cancelled. */
    public static void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    public boolean b() {
        return ready;
    }

    public void e(d_2 listener) {
        if (ready) {
            listener.onBillingSetupFinished(e0_2.a);
            return;
        }
        mainHandler.post(() -> {
            ready = true;
            l = true;
            listener.onBillingSetupFinished(e0_2.a);
        });
    }

    public void k(Object event) {
        Log.d(TAG, "Billing event: " + event);
    }

    public Handler f() {
        Looper looper = Looper.myLooper();
        return looper == null ? mainHandler : new Handler(looper);
    }

    public BillingResult h() {
        return ready ? e0_2.j : e0_2.l;
    }

    public Future<?> j(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            Future<?> future = executor.submit(call);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    Log.w(TAG, "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95d));
            return future;
        } catch (Exception e) {
            Log.w(TAG, "Async task throws exception!", e);
            return null;
        }
    }

    /** The stand-in service's side of an acknowledgement: the token is recorded as acknowledged. */
    BillingResult acknowledge(String purchaseToken) {
        acknowledged.add(purchaseToken);
        return e0_2.a;
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            listener.onProductDetailsResponse(e0_2.l, new ArrayList<>());
            return;
        }
        String appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        executor.execute(() -> {
            List<ProductDetails> list = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.products) {
                list.add(new ProductDetails(product.productId, product.productType, product.productId + " (" + appName + ")", product.productId));
            }
            listener.onProductDetailsResponse(e0_2.a, list);
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return e0_2.l;
        }
        // Only the first product is read, and the activity is ignored: unlike Play Billing, no
        // purchase screen is started from it.
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase purchase = testPurchase;
        BillingResult result;
        List<Purchase> purchases = null;
        if (purchase != null && purchase.f().contains(productId)) {
            testPurchase = null;
            result = e0_2.a;
            purchases = new ArrayList<>();
            purchases.add(purchase);
        } else {
            // Play Billing returns OK once its flow opens and tells only the listener of a cancel;
            // this stub returns USER_CANCELED too.
            result = e0_2.n;
        }
        if (purchasesUpdatedListener != null) {
            List<Purchase> delivered = purchases;
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, delivered));
        }
        return result;
    }
}

/*
 * Holds the app's one billing session: the eager INSTANCE keeps the billing client, a LiveData of
 * the connection state and a LiveData map from product key to PurchaseGroup. Purchase answers
 * arrive through BillingListener and are merged into that map in place by processPurchases, which
 * also acknowledges unacknowledged purchases on the way. grantReward adds a locally made rewarded
 * group, and the has* checks read the map afterwards, counting only purchases whose c() is 1.
 * loadSkuDetails and launchBillingFlow2 use the same client for product lookups and purchase
 * flows, and describeResponseCode turns their error codes into user-facing strings.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;


import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.e0_2;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.x_2;
import com.google.android.gms.internal.play_billing.zzb;

import common.PurchaseTokenParams;


import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import listeners.AcknowledgeListener;

import net.garnovan.android.image2svg.R;

import org.json.JSONObject;

import support.Companion;

import util.LiveDataHelper;
import androidx.lifecycle.MutableLiveData;

public final class BillingManager {
    public static final BillingManager INSTANCE;
    /**
     * When false, processPurchases ignores every result and leaves the map and its observers
     * untouched.
     */
    public boolean withIabSubscription = true;
    /**
     * Holds a BillingState; setBillingState writes it and skips a value equal to the current one.
     */
    public final MutableLiveData stateLiveData;
    public final BillingListener purchasesListener;
    /**
     * Map from product key (a product id, or "reward" for a granted reward) to PurchaseGroup; the
     * map itself is mutated in place, and observers learn of changes through
     * LiveDataHelper.notifyChanged.
     */
    public final MutableLiveData purchasesLiveData;
    public boolean retryPending;
    /**
     * The thread started by the latest grantReward; the next grant interrupts it before starting
     * its own.
     */
    public Thread retryThread;
    /**
     * Not assigned in this class; processPurchases, loadSkuDetails and launchBillingFlow2
     * dereference it without a check, so it must be set before any of them runs.
     */
    public com.android.billingclient.api.c_2 billingClient;
    /**
     * While this is null, describeResponseCode returns an empty string for every code.
     */
    public Context context;
    public SharedPreferences preferences;
    // Set by BaseApplication: whether billing connects, and the Play services check.
    public boolean shouldConnect;
    public boolean playServicesAvailable;

    static {
        new Companion(8, 0);
        // The static methods below work only through this one instance.
        INSTANCE = new BillingManager();
    }

    public BillingManager() {
        MutableLiveData stateData = new MutableLiveData();
        // State starts at NONE and purchases at an empty map, so getValue() on either is non-null
        // before any query.
        stateData.setValue(BillingState.NONE);
        this.stateLiveData = stateData;
        MutableLiveData purchasesData = new MutableLiveData();
        purchasesData.setValue(new HashMap());
        this.purchasesLiveData = purchasesData;
        this.purchasesListener = new BillingListener(this);
    }

    public final void setBillingState(final BillingState billingState) {
        MutableLiveData stateData = this.stateLiveData;
        // BillingState is an enum, so this reference comparison is an identity check on the
        // constant.
        if (stateData.getValue() != billingState) {
            // Off the main thread the value is posted with postValue(); on it, setValue() sets it
            // directly. Equal states are skipped, so observers see no repeat.
            if (!Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
                stateData.postValue(billingState);
            } else {
                stateData.setValue(billingState);
            }
        }
    }

    /**
     * Merges a purchase list into the map and then notifies observers once; nothing at all
     * happens, not even the notification, unless withIabSubscription is true and the response code
     * is 0. A null list still sends the notification.
     */
    public final void processPurchases(final BillingResult billingResult, final List<Purchase> purchases) {
        Log.d("SubInv", "+++ PBL, withIabSubscription: " + withIabSubscription + ", processPurchases: " + billingResult.responseCode);
        if (withIabSubscription && billingResult.responseCode == 0) {
            MutableLiveData purchasesData = this.purchasesLiveData;
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    Log.d("SubInv", "+++ PBL, processPurchases, purchase state [" + purchase.a() + "]=" + purchase.c());
                    int state = purchase.c();
                    // State 1 is acknowledged and added to its groups; states 0 and 2 are removed from them
                    if (state != 0) {
                        if (state == 1) {
                            JSONObject jsonObject = purchase.c;
                            // A missing acknowledged field counts as acknowledged, so only a
                            // purchase whose JSON says acknowledged=false is acknowledged here.
                            if (!jsonObject.optBoolean("acknowledged", true)) {
                                // The token field wins over purchaseToken; when both are absent
                                // the inner optString yields an empty string, which the
                                // TextUtils.isEmpty branch below reports.
                                String token = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
                                com.android.billingclient.api.c_2 client = this.billingClient;
                                if (token == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                PurchaseTokenParams params = new PurchaseTokenParams((Object) null);
                                params.purchaseToken = token;
                                AcknowledgeListener acknowledgeListener = new AcknowledgeListener(24);
                                BillingResult result;
                                int reason;
                                // Each failing check passes its result, with its own reason number
                                // (2, 26, 27 or 25), to client.k(...) and straight to
                                // AcknowledgeListener.onAcknowledged, then continues to the
                                // grouping below, so a failed acknowledgement never stops the
                                // purchase from being recorded.
                                if (!client.b()) {
                                    result = e0_2.l;
                                    reason = 2;
                                    client.k(c0_2.a(reason, 3, result));
                                    AcknowledgeListener.onAcknowledged(result);
                                } else if (TextUtils.isEmpty(params.purchaseToken)) {
                                    zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                                    result = e0_2.i;
                                    reason = 26;
                                    client.k(c0_2.a(reason, 3, result));
                                    AcknowledgeListener.onAcknowledged(result);
                                } else if (!client.l) {
                                    result = e0_2.b;
                                    reason = 27;
                                    client.k(c0_2.a(reason, 3, result));
                                    AcknowledgeListener.onAcknowledged(result);
                                } else if (client.j(new x_2(client, params, acknowledgeListener, 4), 30000L,
                                        new androidx.appcompat.widget.k_2(client, acknowledgeListener, 18), client.f()) == null) {
                                    result = client.h();
                                    reason = 25;
                                    client.k(c0_2.a(reason, 3, result));
                                    AcknowledgeListener.onAcknowledged(result);
                                }
                            }
                            // Each product id of the purchase gets its own IAP group keyed by that
                            // id, and purchases are matched by a(), so a repeated update adds
                            // nothing twice. Example: a purchase listing "pro" and "pro_year"
                            // against an empty map creates two groups, each holding that one
                            // purchase.
                            for (String sku : (ArrayList<String>) purchase.f()) {
                                Map<String, PurchaseGroup> map = (Map<String, PurchaseGroup>) purchasesData.getValue();
                                PurchaseGroup group = map != null ? map.get(sku) : null;
                                if (group != null) {
                                    ArrayList<Purchase> groupPurchases = group.purchases;
                                    boolean missing = true;
                                    for (Purchase existing : groupPurchases) {
                                        if (Objects.equals(existing.a(), purchase.a())) {
                                            missing = false;
                                            break;
                                        }
                                    }
                                    if (missing) {
                                        groupPurchases.add(purchase);
                                    }
                                    continue;
                                }
                                // Reached only when no group exists for this id; the new group is
                                // stored only if the map exists.
                                PurchaseGroup purchaseGroup = new PurchaseGroup(PurchaseType.IAP, sku);
                                purchaseGroup.purchases.add(purchase);
                                Map<String, PurchaseGroup> currentMap = (Map<String, PurchaseGroup>) purchasesData.getValue();
                                if (currentMap != null) {
                                    currentMap.put(sku, purchaseGroup);
                                }
                            }
                            continue;
                        }
                        // Only state 2 reaches the removal loop from here; any other state leaves
                        // the map unchanged.
                        if (state != 2) {
                            continue;
                        }
                    }
                    // Removal takes the entry matched by a() out of each of the purchase's groups
                    // but keeps the group in the map, even when it ends up empty.
                    for (String sku : (ArrayList<String>) purchase.f()) {
                        Map<String, PurchaseGroup> map = (Map<String, PurchaseGroup>) purchasesData.getValue();
                        PurchaseGroup group = map != null ? map.get(sku) : null;
                        if (group != null) {
                            ArrayList<Purchase> groupPurchases = group.purchases;
                            Purchase found = null;
                            for (Purchase existing : groupPurchases) {
                                if (Objects.equals(existing.a(), purchase.a())) {
                                    found = existing;
                                    break;
                                }
                            }
                            if (found != null) {
                                groupPurchases.remove(found);
                            }
                        }
                    }
                }
            }
            // The map was changed in place, so this call is what tells observers; it runs once for
            // the whole list.
            LiveDataHelper.notifyChanged(purchasesData);
        }
    }

    /**
     * Maps a billing response code to a string resource: 12 gives the network message, each listed
     * case its own message, and any other code, such as 5 or 6, the general error message. A null
     * context or an exception from getString leaves the empty string, so the result is never null.
     */
    public final String describeResponseCode(int billingResultCode) {
        String string = "";
        try {
            Context context = this.context;
            if (context != null) {
                int messageId;
                if (billingResultCode != 12) {
                    messageId = R.string.billing_response_msg_error;
                    switch (billingResultCode) {
                        case -3:
                            messageId = R.string.billing_response_msg_service_timeout;
                            break;
                        case -2:
                            messageId = R.string.billing_response_msg_feature_not_supported;
                            break;
                        case -1:
                            messageId = R.string.billing_response_msg_service_disconnected;
                            break;
                        case 0:
                            messageId = R.string.billing_response_msg_ok;
                            break;
                        case 1:
                            messageId = R.string.billing_response_msg_user_canceled;
                            break;
                        case 2:
                            messageId = R.string.billing_response_msg_service_unavailable;
                            break;
                        case 3:
                            messageId = R.string.billing_response_msg_billing_unavailable;
                            break;
                        case 4:
                            messageId = R.string.billing_response_msg_item_unavailable;
                            break;
                        case 7:
                            messageId = R.string.billing_response_msg_item_already_own;
                            break;
                        case 8:
                            messageId = R.string.billing_response_msg_item_not_owned;
                            break;
                        default:
                            break;
                    }
                } else {
                    messageId = R.string.billing_response_msg_network_error;
                }
                String message = context.getString(messageId);
                if (message != null) {
                    string = message;
                }
            }
        } catch (Exception unused) {
        }
        return string;
    }

    /**
     * True when some REWARDED group holds a purchase whose c() is 1; any RewardPurchase stored by
     * grantReward qualifies, since its c() always returns 1.
     */
    public final boolean hasRewardPurchase() {
        Map<String, PurchaseGroup> map = (Map<String, PurchaseGroup>) this.purchasesLiveData.getValue();
        PurchaseGroup product = null;
        if (map != null) {
            Collection<PurchaseGroup> groups = map.values();
            if (groups != null) {
                for (PurchaseGroup group : groups) {
                    boolean hasPurchased = false;
                    if (group.type == PurchaseType.REWARDED) {
                        for (Purchase purchase : group.purchases) {
                            if (purchase.c() == 1) {
                                hasPurchased = true;
                                break;
                            }
                        }
                    }
                    if (hasPurchased) {
                        product = group;
                        break;
                    }
                }
            }
        }
        return product != null;
    }

    /**
     * Any group type counts, so a granted reward also makes this true, while groups emptied by
     * processPurchases count for nothing.
     */
    public final boolean hasAnyPurchase() {
        Map<String, PurchaseGroup> map = (Map<String, PurchaseGroup>) this.purchasesLiveData.getValue();
        PurchaseGroup product = null;
        if (map != null) {
            Collection<PurchaseGroup> groups = map.values();
            if (groups != null) {
                for (PurchaseGroup group : groups) {
                    Purchase purchased = null;
                    for (Purchase purchase : group.purchases) {
                        if (purchase.c() == 1) {
                            purchased = purchase;
                            break;
                        }
                    }
                    if (purchased != null) {
                        product = group;
                        break;
                    }
                }
            }
        }
        return product != null;
    }

    /**
     * Checks the ids listed on each purchase whose c() is 1, not the group keys. Example: with a
     * state-1 "pro" purchase filed under "pro", hasPurchaseOf("pro") is true; after a state-2
     * update for it the group is empty and the result is false.
     */
    public final boolean hasPurchaseOf(final String productId) {
        Map<String, PurchaseGroup> map = (Map<String, PurchaseGroup>) this.purchasesLiveData.getValue();
        PurchaseGroup product = null;
        if (map != null) {
            Collection<PurchaseGroup> groups = map.values();
            if (groups != null) {
                for (PurchaseGroup group : groups) {
                    Purchase matching = null;
                    for (Purchase purchase : group.purchases) {
                        boolean hasSku = false;
                        if (purchase.c() == 1) {
                            for (String sku : (ArrayList<String>) purchase.f()) {
                                if (Objects.equals(sku, productId)) {
                                    hasSku = true;
                                    break;
                                }
                            }
                        }
                        if (hasSku) {
                            matching = purchase;
                            break;
                        }
                    }
                    if (matching != null) {
                        product = group;
                        break;
                    }
                }
            }
        }
        return product != null;
    }

    /**
     * Replaces any earlier "reward" group with a fresh one holding a single RewardPurchase built
     * from adTime's decimal string, so at most one reward is stored; for example,
     * grantReward(5000, true) stores one purchase made from "5000". With withNotifyChange false,
     * observers are not told of the change. An exception while interrupting or starting the thread
     * is swallowed, and a thread that fails to start is not kept in retryThread.
     */
    public final void grantReward(long adTime, boolean withNotifyChange) {
        PurchaseGroup purchaseGroup = new PurchaseGroup(PurchaseType.REWARDED, "reward");
        purchaseGroup.purchases.add(new RewardPurchase(String.valueOf(adTime)));
        MutableLiveData purchasesData = this.purchasesLiveData;
        Map<String, PurchaseGroup> map = (Map<String, PurchaseGroup>) purchasesData.getValue();
        if (map != null) {
            map.put(purchaseGroup.key, purchaseGroup);
        }
        if (withNotifyChange) {
            LiveDataHelper.notifyChanged(purchasesData);
        }
        try {
            Thread thread = this.retryThread;
            if (thread != null) {
                thread.interrupt();
            }
            // The new RewardExpiryTask gets adTime and this manager.
            Thread thread2 = new Thread(new RewardExpiryTask(adTime, this, 4));
            thread2.start();
            this.retryThread = thread2;
        } catch (Exception unused) {
        }
    }

    /**
     * Looks up the subscription products of these ids. The answer reaches onQueried (the products)
     * or onError (the response code's message) on the main thread, unless the returned signal has
     * been set to true first.
     */
    public static MutableLiveData<Boolean> loadSkuDetails(List<String> productIds, Function1<? super List<ProductDetails>, Unit> onQueried, Function1<Object, Unit> onError) {
        BillingManager manager = INSTANCE;
        // DelayedResultPoster reads this flag once the answer arrives and posts nothing if it is
        // true by then.
        MutableLiveData<Boolean> cancelSignal = new MutableLiveData<>(Boolean.FALSE);
        // The typed callbacks are wrapped so that DelayedResultPoster can hold and invoke them as
        // plain Function1 values.
        Function1 queried = products -> onQueried.invoke((List<ProductDetails>) products);
        Function1 failed = onError::invoke;
        DelayedResultPoster poster = new DelayedResultPoster(cancelSignal, new Handler(Looper.getMainLooper()), queried, failed, manager);
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : productIds) {
            // Every id is queried with product type "subs", so ids of other product types are not
            // looked up here.
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("subs").build());
        }
        manager.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (billingResult, list) -> poster.postQueryResult(billingResult, new ArrayList(list)));
        return cancelSignal;
    }

    /** Starts the store's purchase flow for the product; a flow that does not start or ends unbought reports its message. */
    public static void launchBillingFlow2(Activity activity, ProductDetails productDetails, Function1<Object, Unit> onError) {
        BillingManager manager = INSTANCE;
        ArrayList<BillingFlowParams.ProductDetailsParams> params = new ArrayList<>();
        params.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
        BillingResult result = manager.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(params).build());
        // Only the code returned when starting the flow is checked here; a nonzero one reaches
        // onError as its describeResponseCode text, so code 7, for example, gives the
        // already-owned message.
        if (result.responseCode != 0) {
            onError.invoke(manager.describeResponseCode(result.responseCode));
        }
    }
}

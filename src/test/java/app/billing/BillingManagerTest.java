package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.ProductDetails;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import net.garnovan.android.image2svg.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private final BillingManager manager = BillingManager.INSTANCE;

    /** A new start of the app: the billing singleton as a new process has it, then the application's onCreate. */
    public static void restartApp() {
        BillingManager manager = BillingManager.INSTANCE;
        forgetPurchases();
        // Clears the singleton's links to the context and client, so onCreate sets them up again
        // as it would in a new process.
        manager.context = null;
        manager.billingClient = null;
        manager.setBillingState(BillingState.NONE);
        RuntimeEnvironment.getApplication().onCreate();
        // Runs the work that onCreate posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends the reward thread and empties the purchases, so no test leaves the app paid for the next. */
    @After
    public void forgetAll() {
        forgetPurchases();
    }

    public static void forgetPurchases() {
        BillingManager manager = BillingManager.INSTANCE;
        // Interrupts the reward thread and empties the purchase map in place, so observers keep
        // the same map instance.
        if (manager.retryThread != null) {
            manager.retryThread.interrupt();
        }
        ((Map) manager.purchasesLiveData.getValue()).clear();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        // Idles the main looper between checks so posted work can make progress. Fails after 5 s.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Builds a purchase from raw JSON; the signature is never checked here.
     */
    private static Purchase purchase(String products, String token, int state, boolean acknowledged) {
        return new Purchase("{" + products + ",\"purchaseToken\":\"" + token + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + acknowledged + "}", "signature");
    }

    @Before
    public void start() {
        restartApp();
    }

    @Test
    public void purchasesAreAcknowledgedGroupedAndRemovedByState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> errors = new ArrayList<>();
        // Bought through the store's flow: the test sets the purchase the stand-in hands back.
        c_2.setTestPurchase(purchase("\"productId\":\"subscription_monthly\"", "t1", 0, false));
        BillingManager.launchBillingFlow2(activity, new ProductDetails("subscription_monthly", "subs", "Monthly", "Monthly"), e -> {
            errors.add(e);
            return Unit.INSTANCE;
        });
        waitFor(() -> manager.hasPurchaseOf("subscription_monthly"));
        // A new, unacknowledged purchase is acknowledged with the client.
        waitFor(() -> manager.billingClient.acknowledged.contains("t1"));
        assertTrue(errors.isEmpty());
        assertTrue(manager.hasAnyPurchase());
        // A subscription counts as a purchase but not as a reward.
        assertFalse(manager.hasRewardPurchase());
        assertFalse(manager.hasPurchaseOf("subscription_yearly"));

        // A query: an acknowledged purchase of two products joins both groups, the same one again adds nothing.
        Purchase both = purchase("\"productIds\":[\"subscription_yearly\",\"extra\"]", "t2", 0, true);
        manager.purchasesListener.onQueryPurchasesResponse(new BillingResult(0, ""), Arrays.asList(both, both));
        Map<String, PurchaseGroup> groups = (Map<String, PurchaseGroup>) manager.purchasesLiveData.getValue();
        assertEquals(1, groups.get("subscription_yearly").purchases.size());
        assertEquals(PurchaseType.IAP, groups.get("extra").type);
        // A purchase that is already acknowledged is not acknowledged again.
        assertFalse(manager.billingClient.acknowledged.contains("t2"));
        assertEquals(BillingState.QUERIED, manager.stateLiveData.getValue());

        // The first turns pending and the second is cancelled: both leave their groups.
        manager.purchasesListener.onQueryPurchasesResponse(new BillingResult(0, ""), Arrays.asList(
                purchase("\"productId\":\"subscription_monthly\"", "t1", 4, true),
                purchase("\"productIds\":[\"subscription_yearly\",\"extra\"]", "t2", 1, true)));
        assertFalse(manager.hasAnyPurchase());
        assertTrue(groups.get("extra").purchases.isEmpty());

        // A failed query changes nothing.
        manager.purchasesListener.onQueryPurchasesResponse(new BillingResult(6, ""), Arrays.asList(both));
        assertFalse(manager.hasAnyPurchase());
        // A failed query records the error state and leaves the groups as they were.
        assertEquals(BillingState.ERROR_RESPONSE_NOT_OK, manager.stateLiveData.getValue());
    }

    @Test
    public void responseCodesHaveTheirMessages() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.billing_response_msg_user_canceled), manager.describeResponseCode(1));
        assertEquals(context.getString(R.string.billing_response_msg_network_error), manager.describeResponseCode(12));
        assertEquals(context.getString(R.string.billing_response_msg_item_already_own), manager.describeResponseCode(7));
        assertEquals(context.getString(R.string.billing_response_msg_error), manager.describeResponseCode(6));
        manager.context = null;
        // Without a context no string can be looked up, so an empty string is returned.
        assertEquals("", manager.describeResponseCode(1));
    }

    @Test
    public void failedConnectionIsRetriedAfterTenSeconds() {
        // The client and listener are built by hand so the setup result codes can be fed in
        // directly.
        c_2 client = new c_2(new k_2(true, false), RuntimeEnvironment.getApplication(), manager.purchasesListener);
        manager.billingClient = client;
        List<Object> results = new ArrayList<>();
        BillingSetupListener listener = new BillingSetupListener(new Handler(Looper.getMainLooper()), (ok, message) -> {
            results.add(ok + " " + message);
            return Unit.INSTANCE;
        }, manager);
        // Code 3 reports failure right away and schedules a reconnect.
        listener.onBillingSetupFinished(new BillingResult(3, ""));
        assertEquals(Arrays.asList("false Billing is unavailable"), results);
        // Code 4 reports failure but schedules no reconnect.
        listener.onBillingSetupFinished(new BillingResult(4, ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Only the code 3 answer was retried, and the retry connected.
        assertTrue(client.b());
        assertEquals(Arrays.asList("false Billing is unavailable", "false The item is unavailable", "true Success"), results);
    }

    @Test
    public void rewardGivesAdFreeTimeUntilItsEndAcrossStarts() {
        long until = System.currentTimeMillis() + 3_600_000L;
        // The reward lasts one hour from now and is saved to preferences.
        manager.grantReward(until, true);
        assertTrue(manager.hasRewardPurchase());
        assertTrue(manager.hasAnyPurchase());
        // A reward is not a product group of its own.
        assertFalse(manager.hasPurchaseOf("reward"));
        android.content.SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The preference is written off the calling thread, so the test waits for it.
        waitFor(() -> preferences.getLong("Pref.RewardUntil", 0) == until);

        // After a restart, the saved end time brings the reward back.
        restartApp();
        assertTrue(manager.hasRewardPurchase());

        // A new, short reward replaces it and ends at its time; the next start grants nothing.
        manager.grantReward(System.currentTimeMillis() + 300, true);
        // The reward ends 300 ms later. Because its time has passed, the next start does not
        // restore it.
        waitFor(() -> !manager.hasRewardPurchase());
        restartApp();
        assertFalse(manager.hasAnyPurchase());
    }
}

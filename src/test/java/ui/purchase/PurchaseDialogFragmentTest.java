package ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.vungle.ads.w2_2;

import ads.AdManager;
import ads.ProductLoader;

import app.billing.BillingManager;
import app.billing.BillingManagerTest;
import app.core.PaidAppHost;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.garnovan.android.image2svg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs on the JVM against Robolectric's Android framework, so the dialog is shown in a real
 * fragment manager without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogFragmentTest {
    /**
     * Host that records every paid-app id the dialog hands it, so a test can check that the paid
     * button reached getPaidVersion.
     */
    public static class PaidHostActivity extends AppCompatActivity implements PaidAppHost {
        final List<String> asked = new ArrayList<>();

        @Override
        public void getPaidVersion(String paidAppId) {
            asked.add(paidAppId);
        }
    }

    /**
     * Runs after every test, even a failing one, so purchases recorded through the shared
     * BillingManager.INSTANCE do not carry into the next test.
     */
    @After
    public void forgetPurchases() {
        BillingManagerTest.forgetPurchases();
    }

    /**
     * Shows the dialog and returns its view; the arguments decide which sections are visible.
     */
    private static View show(AppCompatActivity activity, Bundle arguments) {
        PurchaseDialogFragment dialog = new PurchaseDialogFragment();
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "purchase");
        // show() only commits the transaction; without running it now the view is not created and
        // requireView() throws IllegalStateException.
        activity.getSupportFragmentManager().executePendingTransactions();
        return dialog.requireView();
    }

    @Test
    public void listsSubscriptionsAndBuyingEndsCancelled() {
        BillingManagerTest.restartApp();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PurchaseDialogFragment dialog = new PurchaseDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("Key.Title", "Go ad-free");
        arguments.putInt("Key.SkuArrayResId", R.array.billing_subscription_skus);
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "purchase");
        activity.getSupportFragmentManager().executePendingTransactions();

        View view = dialog.requireView();
        TextView message = view.findViewById(R.id.mask_message);
        assertEquals("Go ad-free", ((Toolbar) view.findViewById(R.id.fragment_dialog_purchase_toolbar)).getTitle());
        // While the products load, the mask covers the list and shows the loading text.
        assertEquals(View.VISIBLE, dialog.maskView.getVisibility());
        assertEquals(activity.getString(R.string.loading), message.getText().toString());

        LinearLayout skus = view.findViewById(R.id.sku_group);
        // Products arrive asynchronously; the list is ready once both buttons exist.
        BillingManagerTest.waitFor(() -> skus.getChildCount() == 2);
        assertEquals(View.GONE, dialog.maskView.getVisibility());
        assertEquals("subscription_monthly", ((Button) skus.getChildAt(0)).getText().toString());
        assertEquals("subscription_yearly", ((Button) skus.getChildAt(1)).getText().toString());

        // Buying the yearly item ends as a user cancel: the mask comes back with that message and
        // nothing is recorded as bought.
        skus.getChildAt(1).performClick();
        // Runs the work the click posted to the main looper before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialog.maskView.getVisibility());
        assertEquals(activity.getString(R.string.billing_response_msg_user_canceled), message.getText().toString());
        assertFalse(BillingManager.INSTANCE.hasAnyPurchase());
    }

    @Test
    public void paidVersionOnlyWhereTheHostOffersItAndNoListWithoutIds() {
        Bundle arguments = new Bundle();
        arguments.putString("Key.PaidAppId", "paid.app");
        arguments.putString("Key.PaidAppText", "Get the paid app");
        arguments.putInt("Key.SkuArrayResId", -1);
        arguments.putBoolean("Key.HasRewardedAd", true);
        // A plain AppCompatActivity does not implement PaidAppHost, so the paid-version group
        // stays hidden despite the id and text.
        View plain = show(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), arguments);
        assertEquals(View.GONE, plain.findViewById(R.id.view_group_get_paid_version).getVisibility());

        PaidHostActivity host = Robolectric.buildActivity(PaidHostActivity.class).setup().get();
        View view = show(host, arguments);
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_group_get_paid_version).getVisibility());
        Button paid = view.findViewById(R.id.button_get_paid_version);
        assertEquals("Get the paid app", paid.getText().toString());
        paid.performClick();
        // The click hands the argument's id to the host exactly once.
        assertEquals(List.of("paid.app"), host.asked);
        // No product ids: no list and no loading; no product loader: no video.
        assertEquals(View.GONE, view.findViewById(R.id.view_group_sku_list).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.layout_mask).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.view_group_reward_video).getVisibility());
    }

    @Test
    public void watchingTheVideoGrantsTheReward() {
        BillingManagerTest.restartApp();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PurchaseDialogFragment dialog = new PurchaseDialogFragment();
        // The ad network starts as the activity's first ad load starts it.
        AdManager adManager = new AdManager();
        // The callback is a Kotlin function type, so from Java it must return Unit.INSTANCE.
        adManager.adapters().get(0).loadAd(activity, result -> Unit.INSTANCE);
        // Without a product loader the video group stays hidden, as the previous test shows.
        dialog.setProductLoader(new ProductLoader(adManager));
        Bundle arguments = new Bundle();
        arguments.putInt("Key.SkuArrayResId", -1);
        arguments.putBoolean("Key.HasRewardedAd", true);
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "purchase");
        activity.getSupportFragmentManager().executePendingTransactions();
        View view = dialog.requireView();
        Button watch = view.findViewById(R.id.button_watch_video);
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_group_reward_video).getVisibility());
        BillingManagerTest.waitFor(watch::isEnabled);
        assertEquals(View.GONE, view.findViewById(R.id.progress_bar_reward_loading).getVisibility());
        // The flag is static; the finally block clears it even if the wait fails, so later tests
        // never see it set.
        w2_2.earnReward = true;
        try {
            watch.performClick();
            // Also waiting for the button to be enabled again lets the dialog finish handling the
            // reward before the last assertion.
            BillingManagerTest.waitFor(() -> BillingManager.INSTANCE.hasRewardPurchase() && watch.isEnabled());
        } finally {
            w2_2.earnReward = false;
        }
        assertTrue(BillingManager.INSTANCE.hasAnyPurchase());
    }
}

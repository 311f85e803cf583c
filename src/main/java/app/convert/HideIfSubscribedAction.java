package app.convert;

import android.widget.LinearLayout;

import java.util.Map;

import app.billing.BillingManager;
import databinding.FragmentConvertBinding;
import mb.x_2;

/**
 * Runs with the purchase map when billing data arrives; the map itself is not read, only the
 * billing manager state.
 */
public final class HideIfSubscribedAction implements yb.b_2 {
    public final BillingManager subsInv;
    public final AppActivity activity;
    public final yb.a_2 noSubCallback;

    public HideIfSubscribedAction(BillingManager billingManager, AppActivity appActivity, NoSubscriptionCallback noSubscriptionCallback) {
        this.subsInv = billingManager;
        this.activity = appActivity;
        this.noSubCallback = noSubscriptionCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        x_2 unit;
        Map map = (Map) obj;
        BillingManager billingManager = this.subsInv;
        y4.b_2.J(billingManager, "$subsInv");
        AppActivity appActivity = this.activity;
        y4.b_2.J(appActivity, "this$0");
        yb.a_2 function0 = this.noSubCallback;
        y4.b_2.J(function0, "$noSubCallback");
        // With a purchase the container is hidden, otherwise the callback runs.
        if (billingManager.hasAnyPurchase()) {
            // Hiding can fail if the binding is not ready; the failure is swallowed so billing
            // callbacks never crash the activity.
            try {
                ((LinearLayout) ((FragmentConvertBinding) appActivity.getBinding().binding).container).setVisibility(8);
                unit = x_2.a;
            } catch (Exception unused) {
                unit = x_2.a;
            }
        } else {
            function0.invoke();
            unit = x_2.a;
        }
        return unit;
    }
}

/*
 * Callback run with a map from billing. It hides the activity's container view when BillingManager
 * reports any purchase, and otherwise invokes the stored no-subscription callback.
 */
package app.convert;


import java.util.Map;

import app.billing.BillingManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class HideIfSubscribedAction implements Function1 {
    public final BillingManager billingManager;
    public final AppActivity activity;
    public final Function0 noSubCallback;

    public HideIfSubscribedAction(BillingManager billingManager, AppActivity appActivity, NoSubscriptionCallback noSubscriptionCallback) {
        this.billingManager = billingManager;
        this.activity = appActivity;
        this.noSubCallback = noSubscriptionCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        // The map is only cast; its contents are not read.
        Map map = (Map) obj;
        BillingManager billingManager = this.billingManager;
        Intrinsics.checkNotNullParameter(billingManager, "$billingManager");
        AppActivity appActivity = this.activity;
        Intrinsics.checkNotNullParameter(appActivity, "this$0");
        Function0 function0 = this.noSubCallback;
        Intrinsics.checkNotNullParameter(function0, "$noSubCallback");
        // With a purchase the container is hidden, otherwise the callback runs.
        if (billingManager.hasAnyPurchase()) {
            // Any exception while reaching or hiding the view is swallowed, so the callback still
            // returns Unit.
            try {
                appActivity.getBinding().binding.container.setVisibility(View.GONE);
                unit = Unit.INSTANCE;
            } catch (Exception unused) {
                unit = Unit.INSTANCE;
            }
        } else {
            // The no-subscription callback's return value is discarded.
            function0.invoke();
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}

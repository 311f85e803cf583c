/*
 * Carries a product query's answer from the billing callback to the given handler, which
 * loadSkuDetails creates on the main looper. postQueryResult reads the cancel flag once, when the
 * answer arrives, and either drops the answer or posts a ProductAnswerTask built from the result,
 * the product list, both callbacks and the manager.
 */
package app.billing;

import android.os.Handler;


import com.android.billingclient.api.BillingResult;


import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

public final class DelayedResultPoster {
    /**
     * The cancel flag that loadSkuDetails returns to its caller; a value of true stops posting.
     */
    public final MutableLiveData liveData;
    public final Handler handler;
    public final Function1 onQueried;
    public final Function1 onError;
    public final BillingManager manager;

    public DelayedResultPoster(MutableLiveData liveData, Handler handler, Function1 onQueried, Function1 onError, BillingManager manager) {
        this.liveData = liveData;
        this.handler = handler;
        this.onQueried = onQueried;
        this.onError = onError;
        this.manager = manager;
    }

    /**
     * The purchases argument carries the product list that loadSkuDetails copied from the query
     * callback.
     */
    public final void postQueryResult(BillingResult billingResult, ArrayList purchases) {
        LiveData cancelLiveData = this.liveData;
        Handler handler = this.handler;
        Function1 onQueried = this.onQueried;
        Function1 onError = this.onError;
        BillingManager manager = this.manager;
        // Nothing is posted once the query has been cancelled
        if (Objects.equals(cancelLiveData.getValue(), Boolean.TRUE)) {
            return;
        }
        handler.post(new ProductAnswerTask(billingResult, onQueried, purchases, onError, manager, 4));
    }
}

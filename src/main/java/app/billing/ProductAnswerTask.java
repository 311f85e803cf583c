package app.billing;

import java.util.ArrayList;

import app.convert.ResultHandler;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.functions.Function1;


/**
 * Hands a product query's answer (kind 4) to the purchase dialog: the products sorted by title
 * (ResultHandler kind 3), or the response code's message.
 */
public final class ProductAnswerTask implements Runnable {
    public final BillingResult billingResult;
    public final Function1 onQueried;
    public final ArrayList list;
    public final Function1 onError;
    public final BillingManager manager;
    public final int kind;

    public ProductAnswerTask(BillingResult billingResult, Function1 onQueried, ArrayList list, Function1 onError, BillingManager manager, int kind) {
        this.billingResult = billingResult;
        this.onQueried = onQueried;
        this.list = list;
        this.onError = onError;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kind 4 has a body. Any other kind throws when run, not when constructed.
        if (this.kind != 4) {
            throw new IllegalStateException("No body for kind " + this.kind);
        }
        // 0 is the billing library's OK code; only then is the list sorted and passed on.
        if (this.billingResult.responseCode == 0) {
            ResultHandler byTitle = new ResultHandler(3);
            // The list is sorted in place, so the caller's list is reordered too. The comparator
            // must return an Integer.
            this.list.sort((first, second) -> (Integer) byTitle.invoke(first, second));
            this.onQueried.invoke(this.list);
        } else {
            this.onError.invoke(this.manager.describeResponseCode(this.billingResult.responseCode));
        }
    }
}

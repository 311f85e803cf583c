/*
 * Two-argument callback whose type selects the behavior. Type 3 compares ProductDetails by title,
 * while every other type only checks its arguments and returns Unit.
 */
package app.convert;

import model.ConvertItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.ProductDetails;

public final class ResultHandler implements Function2 {
    public final int type;

    public ResultHandler(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                ((Integer) obj).intValue();
                // The cast and null check still run, so a wrong type throws ClassCastException and
                // a null item throws from checkNotNullParameter.
                Intrinsics.checkNotNullParameter((ConvertItem) obj2, "<unused var>");
                return unit;
            case 1:
                ((Integer) obj).intValue();
                Intrinsics.checkNotNullParameter((ConvertItem) obj2, "<unused var>");
                return unit;
            case 2:
                ((Integer) obj).intValue();
                Intrinsics.checkNotNullParameter((ConvertItem) obj2, "<unused var>");
                return unit;
            case 3:
                // Orders products by title.
                ProductDetails product1 = (ProductDetails) obj;
                ProductDetails product2 = (ProductDetails) obj2;
                Intrinsics.checkNotNullParameter(product1, "pd1");
                Intrinsics.checkNotNullParameter(product2, "pd2");
                String title = product2.getTitle();
                Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                // Returns the boxed String.compareTo result, which is case-sensitive: negative
                // when the first title sorts first (for example "Basic" before "Pro"), and zero
                // when the titles are equal.
                return product1.getTitle().compareTo(title);
            default:
                ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter((String) obj2, "<unused var>");
                return unit;
        }
    }
}

package app.convert;

import mb.x_2;
import model.ConvertItem;

/**
 * Shared two-argument callback. Types 0-2 and the default ignore their arguments; type 3 is a
 * comparator.
 */
public final class ResultHandler implements yb.c_2 {
    public final int type;

    public ResultHandler(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x_2 unit = x_2.a;
        switch (this.type) {
            case 0:
                ((Integer) obj).intValue();
                y4.b_2.J((ConvertItem) obj2, "<unused var>");
                return unit;
            case 1:
                ((Integer) obj).intValue();
                y4.b_2.J((ConvertItem) obj2, "<unused var>");
                return unit;
            case 2:
                ((Integer) obj).intValue();
                y4.b_2.J((ConvertItem) obj2, "<unused var>");
                return unit;
            case 3:
                // Orders products by title.
                com.android.billingclient.api.n_2 product1 = (com.android.billingclient.api.n_2) obj;
                com.android.billingclient.api.n_2 product2 = (com.android.billingclient.api.n_2) obj2;
                y4.b_2.J(product1, "pd1");
                y4.b_2.J(product2, "pd2");
                String title = product2.e;
                y4.b_2.I(title, "getTitle(...)");
                // Ascending by title, case-sensitive via String.compareTo. A null title on
                // product1 throws.
                return product1.e.compareTo(title);
            default:
                ((Boolean) obj).booleanValue();
                y4.b_2.J((String) obj2, "<unused var>");
                return unit;
        }
    }
}

/*
 * Bridges banner events from the i_2 base to Kotlin callbacks. When e fires, the delivered view
 * replaces the container's contents, and onResult gets true. When f fires, onResult gets false
 * once.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ads.view.h_2;
import app.ads.view.i_2;

public final class BannerAdListener extends i_2 {
    public final Function0 shouldShow;
    public final ViewGroup container;
    public final Function1 onResult;
    /**
     * Set only on the f path, so it guards repeated failure reports but not success reports.
     */
    public boolean loaded;

    public BannerAdListener(Function0 shouldShow, ViewGroup container, Function1 onResult) {
        super();
        this.shouldShow = shouldShow;
        this.container = container;
        this.onResult = onResult;
    }

    @Override
    public void e(h_2 view) {
        // If shouldShow returns false, the view is discarded and onResult is not invoked at all.
        if ((Boolean) shouldShow.invoke()) {
            if (container != null) {
                // Each step rechecks null, so a null container still reaches onResult(true)
                // without touching any view.
                container.removeAllViews();
            }
            if (container != null) {
                container.addView(view);
            }
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            onResult.invoke(true);
        }
    }

    @Override
    public void f() {
        if (!loaded) {
            loaded = true;
            onResult.invoke(false);
        }
    }
}

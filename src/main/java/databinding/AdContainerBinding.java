package databinding;

import android.widget.LinearLayout;

/** The ad container of the main screen (app_bar_main's view_group_ad_container). */
public final class AdContainerBinding {
    public final LinearLayout container;

    /**
     * Only holds the given layout; it looks nothing up.
     */
    public AdContainerBinding(LinearLayout container) {
        this.container = container;
    }
}

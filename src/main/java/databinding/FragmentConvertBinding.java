package databinding;

import android.widget.LinearLayout;

/** The ad container of the main screen (app_bar_main's view_group_ad_container). */
public final class FragmentConvertBinding {
    public final LinearLayout container;

    public FragmentConvertBinding(LinearLayout container) {
        this.container = container;
    }
}

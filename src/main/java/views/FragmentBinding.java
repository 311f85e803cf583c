package views;

import android.view.View;

/** The content of the main screen (content_main's root), where ViewUpdateAction posts its task. */
public final class FragmentBinding {
    public final View contentLayout;

    public FragmentBinding(View contentLayout) {
        this.contentLayout = contentLayout;
    }
}

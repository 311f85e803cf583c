package views;

import android.view.View;

/** The content of the main screen (content_main's root), where ViewUpdateAction posts its task. */
public final class MainContentBinding {
    public final View contentLayout;

    /**
     * Holds the view only; the caller passes content_main's root.
     */
    public MainContentBinding(View contentLayout) {
        this.contentLayout = contentLayout;
    }
}

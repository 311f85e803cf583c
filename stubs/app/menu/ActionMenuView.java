package app.menu;

import android.content.Context;

/**
 * Stand-in for AppCompat's ActionMenuView as R8 left it, with the two listeners the menu code
 * reads: w = the menu builder callback, B = the item click listener.
 */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    /**
     * These fields are kept apart from the superclass's own listeners, so setMenuCallbacks and
     * setOnMenuItemClickListener do not fill them.
     */
    public MenuCallback w;
    public androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener B;

    public ActionMenuView(Context context) {
        super(context);
    }
}

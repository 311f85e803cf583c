package app.menu;

import android.view.MenuItem;

/** Stand-in for AppCompat's MenuBuilder.Callback as R8 renamed it (onMenuModeChange = onPrepareMenu). */
public interface MenuCallback {
    void onPrepareMenu(ActionMenu menu);

    boolean onMenuItemSelected(ActionMenu menu, MenuItem item);
}

package androidx.appcompat.widget;

import android.view.MenuItem;

/** Stand-in for ActionMenuView.OnMenuItemClickListener as R8 named it. */
public interface s_2 {
    boolean onMenuItemClick(MenuItem item);
}

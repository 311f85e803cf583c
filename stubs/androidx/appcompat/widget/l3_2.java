package androidx.appcompat.widget;

import android.view.MenuItem;

/** Stand-in for Toolbar.OnMenuItemClickListener as R8 named it. */
public interface l3_2 extends Toolbar.OnMenuItemClickListener {
}

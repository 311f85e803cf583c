package androidx.appcompat.app;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

import app.ads.view.AdContainer;
import app.ads.view.PageRouter;

/**
 * Stand-in for R8's merged lambda class of this name: as Toolbar's ActionMenuView item listener
 * (c = the Toolbar), and kind 24, a pre-loaded AdColony page that has finished: x() starts its
 * bridge.
 */
public class w0_2 implements ActionMenuView.OnMenuItemClickListener {
    public final Object c;
    public final int kind;

    public w0_2(Object target, int kind) {
        this.c = target;
        this.kind = kind;
    }

    public void x() {
        if (kind == 24) {
            new PageRouter((AdContainer) c).handlePageFinished();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        androidx.appcompat.widget.Toolbar.OnMenuItemClickListener listener =
                c instanceof app.menu.Toolbar ? ((app.menu.Toolbar) c).J : null;
        return listener != null && listener.onMenuItemClick(item);
    }
}

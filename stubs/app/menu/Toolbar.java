package app.menu;

import android.content.Context;
import android.view.MenuItem;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.fragment.app.v0;

/**
 * Stand-in for AppCompat's Toolbar as R8 left it, with the parts the menu code reads: b = its menu
 * view (u = the overflow presenter), H = its menu host (d = the menu providers, y = give an item to
 * them), J = the item click listener.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public final MenuView b = new MenuView();
    public final MenuHost H = new MenuHost();
    /**
     * Kept apart from the superclass's listener: setOnMenuItemClickListener does not fill J.
     */
    public androidx.appcompat.widget.Toolbar.OnMenuItemClickListener J;

    public Toolbar(Context context) {
        super(context);
    }

    public static class MenuView {
        public androidx.appcompat.widget.o_2 u;
    }

    public static class MenuHost {
        public final Object d = new CopyOnWriteArrayList<v0>();

        /** Whether a menu provider took the item. */
        public boolean y(MenuItem item) {
            for (v0 provider : (CopyOnWriteArrayList<v0>) d) {
                if (provider.a.q(item)) {
                    return true;
                }
            }
            return false;
        }
    }
}

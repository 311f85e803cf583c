package androidx.fragment.app;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Stand-in for R8's name of FragmentManager's MenuProvider: a is the FragmentManager, whose
 * q = dispatchOptionsItemSelected and u = dispatchPrepareOptionsMenu.
 */
public final class v0 {
    public final Manager a;

    public v0(FragmentManager manager) {
        this.a = new Manager(manager);
    }

    /** The FragmentManager as the provider calls it. */
    public static final class Manager {
        private final FragmentManager manager;

        Manager(FragmentManager manager) {
            this.manager = manager;
        }

        public boolean q(MenuItem item) {
            return manager.dispatchOptionsItemSelected(item);
        }

        public boolean u(Menu menu) {
            return manager.dispatchPrepareOptionsMenu(menu);
        }
    }
}

package androidx.fragment.app;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Stand-in for FragmentManager's menu provider as R8 named it: a = the manager's menu calls
 * (u = prepare the options menu, q = an options item was selected), handed on to its fragments.
 */
public class v0 {
    public final Calls a;

    public v0(Calls calls) {
        this.a = calls;
    }

    /** The manager's menu calls (FragmentManager.dispatchPrepareOptionsMenu / dispatchOptionsItemSelected). */
    public interface Calls {
        boolean u(Menu menu);

        boolean q(MenuItem item);
    }
}

package androidx.fragment.app;

/**
 * Stand-in for R8's name of FragmentManager as its posted commit runnable sees it:
 * b = execPendingActions(true).
 */
public final class j0_2 {
    private final FragmentManager manager;

    public j0_2(FragmentManager manager) {
        this.manager = manager;
    }

    public static boolean b(j0_2 owner) {
        return owner.manager.execPendingActions(true);
    }
}

package androidx.appcompat.widget;

/** Stand-in for AppCompat's ActionMenuPresenter as R8 named it: i = isOverflowMenuShowing. */
public class o_2 {
    public boolean overflowShowing;

    public boolean i() {
        return overflowShowing;
    }
}

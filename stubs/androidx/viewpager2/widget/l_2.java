package androidx.viewpager2.widget;

/** Stand-in for ViewPager2's PageAwareAccessibilityProvider as R8 named it: f = its pager. */
public class l_2 {
    public final r_2 f;

    public l_2(r_2 pager) {
        this.f = pager;
    }
}

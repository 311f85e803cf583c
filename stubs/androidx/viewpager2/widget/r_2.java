package androidx.viewpager2.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for ViewPager2 as R8 left it (the real class is final): wraps one, s = whether user
 * input is enabled, d = move to a page.
 */
public class r_2 extends FrameLayout {
    public final ViewPager2 pager;
    /**
     * Writing s here leaves the wrapped pager taking swipes, unlike ViewPager2, whose own flag
     * blocks them.
     */
    public boolean s = true;

    public r_2(Context context) {
        super(context);
        pager = new ViewPager2(context);
        addView(pager);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void d(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }
}

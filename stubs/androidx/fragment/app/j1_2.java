package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

/** Stand-in for R8's name of FragmentTransition: a = setViewVisibility(views, visibility). */
public final class j1_2 {
    private j1_2() {
    }

    public static void a(int visibility, ArrayList<View> views) {
        if (views == null) {
            return;
        }
        for (int i = views.size() - 1; i >= 0; i--) {
            views.get(i).setVisibility(visibility);
        }
    }
}

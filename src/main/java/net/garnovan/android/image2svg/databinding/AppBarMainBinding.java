package net.garnovan.android.image2svg.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import net.garnovan.android.image2svg.R;

/** View binding of app_bar_main: the toolbar, the content and the ad container. */
public final class AppBarMainBinding implements ViewBinding {
    public final View root;
    public final MaterialToolbar toolbar;
    public final ContentMainBinding appContent;
    public final LinearLayout viewGroupAdContainer;

    /**
     * Each child is looked up by id once; a missing id leaves its field null.
     */
    private AppBarMainBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        // app_content must exist, because ContentMainBinding looks up its children at once and
        // fails on a null view.
        this.appContent = ContentMainBinding.bind(root.findViewById(R.id.app_content));
        this.viewGroupAdContainer = root.findViewById(R.id.view_group_ad_container);
    }

    public static AppBarMainBinding bind(View root) {
        return new AppBarMainBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

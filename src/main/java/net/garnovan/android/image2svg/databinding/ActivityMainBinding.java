package net.garnovan.android.image2svg.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import databinding.AdContainerBinding;
import net.garnovan.android.image2svg.R;
import views.MainContentBinding;

/** View binding of activity_main: the drawer, its navigation view and the app bar. */
public final class ActivityMainBinding implements ViewBinding {
    public final DrawerLayout root;
    public final NavigationView navView;
    public final AppBarMainBinding appBarMain;
    /** The ad container, as HideIfSubscribedAction reads it. */
    public final AdContainerBinding binding;
    /** The content, as ViewUpdateAction reads it. */
    public final MainContentBinding content;

    private ActivityMainBinding(DrawerLayout root) {
        this.root = root;
        this.navView = root.findViewById(R.id.nav_view);
        this.appBarMain = AppBarMainBinding.bind(root.findViewById(R.id.app_bar_main));
        // Wraps the same view as appBarMain.viewGroupAdContainer, not a second lookup.
        this.binding = new AdContainerBinding(appBarMain.viewGroupAdContainer);
        // Built from the content view appBarMain already bound, so both bindings point at one
        // view.
        this.content = new MainContentBinding(appBarMain.appContent.root);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the layout's root must be a DrawerLayout or the cast fails.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public DrawerLayout getRoot() {
        return root;
    }
}

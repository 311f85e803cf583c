package app.convert;

import android.view.View;

import androidx.core.view.GravityCompat;

/**
 * The main toolbar's navigation button (kind 8): it opens the drawer.
 */
public final class DrawerOpenListener implements View.OnClickListener {
    public final AppActivity activity;
    public final int kind;

    public DrawerOpenListener(AppActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 8 is handled. Any other kind throws on click, not at construction.
        if (this.kind != 8) {
            throw new IllegalStateException("No body for kind " + this.kind);
        }
        this.activity.binding.root.openDrawer(GravityCompat.START);
    }
}

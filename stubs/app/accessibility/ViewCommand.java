package app.accessibility;

import android.view.View;

/** Stand-in for AndroidX's AccessibilityViewCommand as R8 renamed it (perform = advancePage). */
public interface ViewCommand {
    boolean advancePage(View view);
}

/*
 * Click listener for MainActivity's buttons, where type picks the action: 0 opens the source image
 * picker, 1 opens the target picker, and any other value shows the convert options dialog.
 */
package app.convert;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import adapters.ConvertOptionsDialog;
import net.garnovan.android.image2svg.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainButtonListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainButtonListener(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityResultLauncher activityResultLauncher = mainActivity.sourcePicker;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch("image/*");
                    return;
                } else {
                    // A launcher that was never assigned throws Kotlin's
                    // UninitializedPropertyAccessException instead of a NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("sourcePicker");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityResultLauncher activityResultLauncher2 = mainActivity.targetPicker;
                if (activityResultLauncher2 != null) {
                    // The target picker is launched with no input value.
                    activityResultLauncher2.launch(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("targetPicker");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ConvertOptionsDialog convertOptionsDialog = new ConvertOptionsDialog();
                // A new dialog is created on each click and tagged with its class name in the
                // activity's fragment manager.
                convertOptionsDialog.show(mainActivity.getSupportFragmentManager(), ConvertOptionsDialog.class.getName());
                return;
        }
    }
}

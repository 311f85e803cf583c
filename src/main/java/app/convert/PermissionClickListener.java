/*
 * Dialog button listener for the notification permission prompt on AppActivity. Type 0 starts the
 * POST_NOTIFICATIONS permission request, and any other type records that the user should not be
 * asked again.
 */
package app.convert;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.core.PrefsViewModel;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;
import android.Manifest;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AppActivity activity;

    public PermissionClickListener(AppActivity appActivity, int i) {
        this.type = i;
        this.activity = appActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and which-button arguments are ignored; type alone picks the action.
        AppActivity appActivity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(appActivity, "this$0");
                ActivityResultLauncher activityResultLauncher = appActivity.getNotificationPermLauncher();
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationPermLauncher");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(appActivity, "this$0");
                PrefsViewModel viewModel = appActivity.viewModel;
                if (viewModel != null) {
                    SharedPreferences.Editor edit = viewModel.prefs.edit();
                    edit.putBoolean("Pref.NotificationPermDontAskAgain", true);
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    edit.apply();
                    return;
                }
                // Reached only when viewModel was never assigned.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}

package dialogs;

import android.app.AlertDialog;

/** Stand-in for AdColony's alert state ("Alert.show"): whether a dialog is up, and which. */
public class DialogController {
    public boolean shown;
    public AlertDialog dialog;
}

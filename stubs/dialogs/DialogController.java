package dialogs;

import android.app.AlertDialog;

/**
 * Stand-in for a class R8 merged from several small ones, told apart by kind: kind 4 is UMP's
 * ConsentRequestParameters.Builder (underAgeOfConsent); the AdColony dialog holder uses shown and
 * dialog.
 */
public final class DialogController {
    public final int kind;
    public boolean underAgeOfConsent;
    public boolean shown;
    public AlertDialog dialog;

    public DialogController(int kind) {
        this.kind = kind;
    }
}

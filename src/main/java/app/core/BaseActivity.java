package app.core;

import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The app's activity base: an AppCompat activity with a message and a guarded service step. */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Runs a step that starts or stops the notification service. A start the system refuses (a
     * foreground service started from the background) is logged instead of ending the app.
     */
    public final void runWithService(Function0<Unit> action) {
        // Only IllegalStateException is caught; any other exception still reaches the caller.
        try {
            action.invoke();
        } catch (IllegalStateException e) {
            Log.w("BaseActivity", "service step refused: " + e.getMessage());
        }
    }

    /** Shows a message to the user. */
    public final void showMessage(int resId) {
        // resId must name a string resource, or makeText throws.
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }
}

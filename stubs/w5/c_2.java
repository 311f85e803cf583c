package w5;

import android.app.Activity;

/** Stand-in for R8's name of UMP's ConsentForm: a loaded consent form that can be shown. */
public interface c_2 {
    void show(Activity activity, b_2 onDismissed);
}

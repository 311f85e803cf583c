package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for R8's renamed PreferenceManager: the app's default SharedPreferences. */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    @SuppressWarnings("deprecation")
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}

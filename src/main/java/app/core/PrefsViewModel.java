/*
 * Gives UI code the default SharedPreferences through a ViewModel, so the same preferences
 * instance survives configuration changes.
 */
package app.core;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;
import android.preference.PreferenceManager;

public final class PrefsViewModel extends AndroidViewModel {
    public final SharedPreferences prefs;

    /**
     * Reads the default SharedPreferences once, on creation.
     */
    public PrefsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Uses the application context, so no activity is held by the preferences.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
    }
}

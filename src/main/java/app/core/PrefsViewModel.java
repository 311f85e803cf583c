package app.core;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;
import android.preference.PreferenceManager;

public final class PrefsViewModel extends AndroidViewModel {
    public final SharedPreferences prefs;

    /**
     * Reads default SharedPreferences once on creation; the returned instance is not kept.
     */
    public PrefsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.prefs = PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }
}

package app.core;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.checks.NullChecks;
import app.prefs.PreferenceUtils;

public final class PrefsViewModel extends AndroidViewModel {
    /**
     * Reads default SharedPreferences once on creation; the returned instance is not kept.
     */
    public PrefsViewModel(Application application) {
        super(application);
        NullChecks.requireParameter(application, "application");
        PreferenceUtils.getDefaultSharedPreferences(application.getApplicationContext());
    }
}

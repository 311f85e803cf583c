package app.startup;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core.BaseApplication;

/** Observes the process lifecycle for the application: keeps AppState's foreground flag. */
public final class DeferredInitTask implements DefaultLifecycleObserver {
    public final BaseApplication application;
    public final int kind;

    public DeferredInitTask(BaseApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    /**
     * Sets the foreground flag when the observed lifecycle starts; onStop clears it again, so the
     * flag follows start and stop in pairs.
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        Log.d("App", "process started");
        application.appState.foreground = true;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        application.appState.foreground = false;
    }
}

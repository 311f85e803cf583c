package app.state;

/** Whether the app's process is in the foreground (kept by DeferredInitTask). */
public final class AppState {
    /**
     * Volatile so a write from the lifecycle callbacks is seen by reads on other threads.
     */
    public volatile boolean foreground;
}

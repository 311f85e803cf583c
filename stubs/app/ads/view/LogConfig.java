package app.ads.view;

/** Stand-in for AdColony's log level setting (e0): lines above it are not written unless forced. */
public final class LogConfig {
    public static int level = 1;

    private LogConfig() {
    }
}

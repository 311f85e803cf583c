package app.ads.view;

/** The name TaggedHolder uses for AdColony.disable(). */
public final class AdControl {
    private AdControl() {
    }

    public static void disable() {
        AdSdk.disable();
    }
}

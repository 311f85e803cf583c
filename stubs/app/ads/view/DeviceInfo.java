package app.ads.view;

/** Stand-in for AdColony's device info holder: the info object sent with Controller.create. */
public class DeviceInfo {
    public final JsonObjectWrapper info = new JsonObjectWrapper();

    /** The same as AdColony.disable(). */
    public static void disable() {
        AdSdk.disable();
    }
}

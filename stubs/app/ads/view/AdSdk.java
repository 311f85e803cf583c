package app.ads.view;

import java.util.HashMap;
import java.util.Map;

import app.logging.Logger;

/** Stand-in for com.adcolony.sdk.AdColony: zone lookup and disable. */
public final class AdSdk {
    public static final Map<String, Object> zones = new HashMap<>();
    public static boolean disabled;

    private AdSdk() {
    }

    /** The zone of that id, or null with a log line when the SDK has none. */
    public static Object lookup(String zoneId) {
        Object zone = zones.get(zoneId);
        if (zone == null) {
            Logger.log(0, 1, "Zone " + zoneId + " is not known.", false);
        }
        return zone;
    }

    public static void disable() {
        disabled = true;
        Logger.log(0, 1, "AdColony disabled.", true);
    }
}

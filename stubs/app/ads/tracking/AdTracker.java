package app.ads.tracking;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for AdColony's OMID session tracking: the ad sessions being tracked. */
public class AdTracker {
    private static final Set<String> TRACKED = new HashSet<>();

    public void startTracking(String adSessionId) {
        synchronized (TRACKED) {
            TRACKED.add(adSessionId);
        }
    }

    public void stopTracking(String adSessionId) {
        synchronized (TRACKED) {
            TRACKED.remove(adSessionId);
        }
    }

    /** Drops what is kept for that session. */
    public static void clearTracking(String adSessionId) {
        synchronized (TRACKED) {
            TRACKED.remove(adSessionId);
        }
    }

    public static boolean isTracked(String adSessionId) {
        synchronized (TRACKED) {
            return TRACKED.contains(adSessionId);
        }
    }
}

package services;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Crashlytics' controller as TimedFetchTask uses it: its analytics event logger. */
public class ServiceHost {
    public final EventLogger eventLogger = new EventLogger();

    /** Stand-in for Crashlytics' AnalyticsEventLogger: keeps the app exception events logged. */
    public static class EventLogger {
        public final List<Bundle> events = new ArrayList<>();

        public void logEvent(Bundle params) {
            synchronized (events) {
                events.add(params);
            }
        }
    }
}

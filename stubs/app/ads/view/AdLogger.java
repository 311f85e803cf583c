package app.ads.view;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the controller's logger (e0 instance): logs now and keeps console lines for flush. */
public class AdLogger {
    public final List<String> buffered = new ArrayList<>();

    public void log(int kind, int level, String message, boolean toConsole) {
        app.logging.Logger.log(kind, level, message, toConsole);
        synchronized (buffered) {
            buffered.add(message);
        }
    }

    /** Hands the buffered lines to the controller as one log message. */
    public void flush() {
        synchronized (buffered) {
            if (buffered.isEmpty()) {
                return;
            }
            JsonObjectWrapper payload = new JsonObjectWrapper();
            JsonUtils.putString(payload, "logs", String.join("\n", buffered));
            buffered.clear();
            new AdEvent(1, payload, "Log.flush").send();
        }
    }
}

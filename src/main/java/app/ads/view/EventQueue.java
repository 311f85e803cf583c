/*
 * Buffers event-log messages until an API key is set and the manager's controller is ready, then
 * sends them. sendOrQueue either appends to the shared synchronized pending list or stamps the
 * payload with a key and sends it as a log event. flushPending replays that list through
 * sendOrQueue once both conditions hold, then empties it.
 */
package app.ads.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

import app.ads.view.JsonUtils;
import app.services.AdServices;

public abstract class EventQueue {
    // Events are held here until an API key is set and the controller is ready.
    public static final List<JsonObjectWrapper> pending = Collections.synchronizedList(new ArrayList());

    public static boolean hasPending() {
        boolean z;
        synchronized (pending) {
            z = pending.size() != 0;
        }
        return z;
    }

    public static void flushPending() {
        AdManager manager = AdServices.getManager();
        if (AdManager.apiKey.equals("")) {
            return;
        }
        if (manager.controller.ready) {
            // The list lock is held across the replay and the clear, so events that other threads
            // add meanwhile wait and are not cleared unsent.
            synchronized (pending) {
                for (JsonObjectWrapper event : pending) {
                    sendOrQueue(event);
                }
                pending.clear();
            }
        }
    }

    public static void sendOrQueue(JsonObjectWrapper jsonObjectWrapper) {
        AdManager manager = AdServices.getManager();
        // The event is queued while the key is empty or the controller is not ready; at 200
        // entries the queue stops growing and later events are dropped.
        if (AdManager.apiKey.equals("") || !manager.controller.ready) {
            synchronized (pending) {
                if (200 > pending.size()) {
                    pending.add(jsonObjectWrapper);
                }
            }
            return;
        }
        JsonObjectWrapper payload = jsonObjectWrapper.getObject("payload");
        // In test mode the placeholder key is sent instead of the configured one.
        String str = "YOUR_API_KEY";
        if (!AdConfig.testMode) {
            AdServices.getManager();
            str = AdManager.apiKey;
        }
        JsonUtils.putString(payload, "api_key", str);
        try {
            jsonObjectWrapper.remove("payload");
            jsonObjectWrapper.put(payload, "payload");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new AdEvent(1, jsonObjectWrapper, "AdColony.log_event").send();
    }
}

package app.ads.view;

import java.util.Timer;

import app.logging.Logger;

/**
 * Stand-in for AdColony's controller heartbeat watch (z) and, through getInstance(), the one
 * instance the controller's ODT messages go to: timer and task of the pending check, the last
 * heartbeat reply (heartbeatInfo), and the ODT events it was given.
 */
public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    public Timer timer;
    public Object heartbeatInfo;
    public Object task;
    public boolean cancelled;
    public final java.util.List<AdEvent> events = new java.util.ArrayList<>();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void handleEvent(AdEvent event) {
        synchronized (events) {
            events.add(event);
        }
    }

    /** Sends the collected ODT events to the controller and clears them. */
    public void process() {
        JsonObjectWrapper payload = new JsonObjectWrapper();
        jsonarray.JsonArrayWrapper list = JsonUtils.newArray();
        synchronized (events) {
            for (AdEvent event : events) {
                list.add(event.data);
            }
            events.clear();
        }
        JsonUtils.putArray(payload, "events", list);
        new AdEvent(1, payload, "ODT.events").send();
    }

    public void cancel() {
        cancelled = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        Logger.log(0, 2, "Heartbeat watch cancelled.", false);
    }
}

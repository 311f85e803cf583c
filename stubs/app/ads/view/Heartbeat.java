package app.ads.view;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AdColony's module table and message router (the controller's l): it numbers modules
 * and messages, and sends each message to the module it is addressed to; a message for no known
 * module goes to the native handlers. enabled is whether the controller heartbeat is watched.
 */
public class Heartbeat {
    public int nextId = 2;
    public boolean enabled;
    public final Map<Integer, AdContainer> modules = new HashMap<>();

    public void remove(int moduleId) {
        modules.remove(moduleId);
    }

    public void route(AdEvent event) {
        AdContainer module = modules.get(event.getTarget());
        if (module != null) {
            module.deliver(event.data);
        } else {
            app.services.AdServices.dispatch(event);
        }
    }
}

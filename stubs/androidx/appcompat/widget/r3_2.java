package androidx.appcompat.widget;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.logging.Logger;

/**
 * Stand-in for R8's merged class of this name in its role as AdColony's ad-session manager (d):
 * b = ad containers by ad session id, c = interstitials by id, f = ad views by id; d removes a
 * container; static b logs a message sent with an unknown id.
 */
public class r3_2 {
    public final Object b = new HashMap<String, Object>();
    public final Object c = new ConcurrentHashMap<String, Object>();
    public final Object f = new HashMap<String, Object>();

    public static void b(Object messageType, String id) {
        Logger.log(0, 0, "Message '" + messageType + "' sent with invalid id: " + id, false);
    }

    /** Takes the container down and forgets it. */
    public void d(app.ads.view.AdSession2 container) {
        android.view.ViewParent parent = container.getParent();
        if (parent instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) parent).removeView(container);
        }
        ((Map) b).remove(container.sessionId);
    }
}

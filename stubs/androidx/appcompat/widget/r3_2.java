package androidx.appcompat.widget;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.logging.Logger;
import installations.InstallationEntry;
import installstate.EntryStatus;

/**
 * Stand-in for R8's merged class of this name, in two roles.
 * As AdColony's ad-session manager (no-argument constructor): b = ad containers by ad session id,
 * c = interstitials by id, f = ad views by id; d removes a container; static b logs a message sent
 * with an unknown id.
 * As Firebase's PersistedInstallationEntry.Builder (built from an entry): a = the Firebase
 * installation id, r = setRegistrationStatus, k = build.
 */
public class r3_2 {
    public final Object b = new HashMap<String, Object>();
    public final Object c = new ConcurrentHashMap<String, Object>();
    public final Object f = new HashMap<String, Object>();
    public String a;
    private EntryStatus status;
    private InstallationEntry from;

    public r3_2() {
    }

    public r3_2(InstallationEntry entry) {
        this.from = entry;
        this.a = entry.fid;
        this.status = entry.status;
    }

    public static void b(Object messageType, String id) {
        Logger.log(0, 0, "Message '" + messageType + "' sent with invalid id: " + id, false);
    }

    /** Takes the container down and forgets it. */
    public void d(app.ads.view.AdLayout container) {
        android.view.ViewParent parent = container.getParent();
        if (parent instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) parent).removeView(container);
        }
        ((Map) b).remove(container.sessionId);
    }

    public r3_2 r(EntryStatus status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.status = status;
        return this;
    }

    /**
     * No missing-property check here; the AutoValue builder's build throws IllegalStateException
     * when a required property is unset.
     */
    public InstallationEntry k() {
        return new InstallationEntry(a, status, from.authToken);
    }
}

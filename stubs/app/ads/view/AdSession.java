package app.ads.view;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.widget.r3_2;

import app.ads.tracking.AdTracker;
import app.logging.Logger;
import app.services.AdServices;
import app.tagged.TaggedHolder;

/**
 * Stand-in for the two AdColony roles R8 left under this name: the bridge web view (c1: bridge key,
 * pending reverse messages, parsing messages from the page) and the controller (k: module table,
 * message router, logger, file system, launch and OMID state). A controller instance is the
 * web view its controller script runs in.
 */
public class AdSession extends AdWebView {
    // The bridge (c1).
    public String bridgeKey = ThreadUtils.randomUuid();
    public boolean reverseMessagingEnabled;
    public boolean eventMessagingEnabled;
    public final Object messageLock = new Object();
    public TaggedHolder pendingMessages = JsonUtils.newArray();
    public boolean enableMessages;
    public boolean moduleInitialized;
    public String redirectUrl;
    public String adSessionId = "";
    public String adId = "";
    public AdViewContainer parentContainer;

    // The controller (k).
    public static String launchUrl = "";
    public final Map<String, CustomMessageListener> customMessageListeners = new HashMap<>();
    public final Map<Integer, AdWebView> modules = new HashMap<>();
    public final Heartbeat heartbeat = new Heartbeat();
    public final AdLogger logger = new AdLogger();
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public final FileSystem fileSystem = new FileSystem();
    public final ControllerQueue queue = new ControllerQueue();
    public final r3_2 sessions = new r3_2();
    public final PendingLoad pendingLoad = new PendingLoad();
    public final AdTracker tracker = new AdTracker();
    public final AdConfig options = new AdConfig();
    public final ServiceQueue requestQueue = new ServiceQueue();
    public final ControllerQueue dispatcher = queue;
    public AdSessionInfo sessionInfo;
    public long heartbeatInterval = 5000L;
    public boolean paused;
    public boolean disabled;
    public boolean omidActivated;
    public Object omidPartner;
    public boolean debugMappings;

    public AdSession(Context context) {
        super(context);
    }

    /** Parses a JSON array of messages from the page and hands each to the router. */
    public static void handleMessages(AdSession session, String json) {
        JSONArray messages;
        try {
            messages = new JSONArray(json);
        } catch (JSONException e) {
            Logger.log(0, 0, "Bridge messages could not be parsed: " + e, true);
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message != null) {
                AdServices.send(new SettingsSource(new JsonObjectWrapper(message)));
            }
        }
    }

    public boolean getEnableMessages() {
        return enableMessages;
    }

    public boolean getModuleInitialized() {
        return moduleInitialized;
    }

    public static String getRedirectUrl(AdSession session) {
        return session.redirectUrl;
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public String getAdId() {
        return adId;
    }

    public AdViewContainer getParentContainer() {
        return parentContainer;
    }

    public AdLogger getLogger() {
        return logger;
    }

    public Heartbeat getHeartbeat() {
        return heartbeat;
    }

    public r3_2 getSessions() {
        return sessions;
    }

    public r3_2 getSessionController() {
        return sessions;
    }

    /** The screen's size in its current orientation. */
    public android.graphics.Rect getScreen() {
        android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new android.graphics.Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public FileSystem getFileSystem() {
        return fileSystem;
    }

    public PendingLoad getPendingLoad() {
        return pendingLoad;
    }

    public PendingLoad metadataProvider() {
        return pendingLoad;
    }

    public AdTracker getTracker() {
        return tracker;
    }

    public AdConfig appOptions() {
        return options;
    }

    /** Turns the SDK off after a fatal error. */
    public void disable() {
        disabled = true;
        AdSdk.disable();
    }

    /** The controller stopped answering its heartbeat: it is dropped and must be loaded again. */
    public void fireTimeout() {
        heartbeat.enabled = false;
        AdServices.getManager().reloadController();
    }
}

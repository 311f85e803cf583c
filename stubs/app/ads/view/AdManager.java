package app.ads.view;

import androidx.appcompat.widget.r3_2;

import app.logging.Logger;
import app.services.AdServices;

/**
 * Stand-in for the launch side of AdColony's controller (k): the app's API key, the controller
 * script's url/sha1 and load state, the launch data last received, the requests still running
 * and where files go.
 */
public class AdManager {
    public static String apiKey = "";

    public final ControllerState controller = new ControllerState();
    public final Storage storage = new Storage();
    public final ServiceQueue webServices = new ServiceQueue();
    public AdObject currentAd;
    public int pendingCount;
    public String controllerUrl = "";
    public String controllerSha1 = "";
    public String status = "";
    public boolean controllerLoaded;
    public boolean launchFailed;
    public boolean requestsFinished;
    public boolean shutDown;
    public JsonObjectWrapper lastLaunchParams;

    /** Whether the controller script has loaded and answers messages. */
    public static class ControllerState {
        public boolean ready;
    }

    /** The SDK's file folder (path ends with a separator). */
    public static class Storage {
        public Object path = "";
    }

    public r3_2 getSessionStore() {
        AdSession session = AdServices.getSession();
        return session == null ? null : session.getSessions();
    }

    public void onRequestsFinished() {
        requestsFinished = true;
    }

    public void onLaunchFailed() {
        launchFailed = true;
        Logger.log(0, 1, "Launch request failed.", true);
    }

    /** The SDK's name and version as sent to the servers. */
    public JsonObjectWrapper getSdkInfo() {
        JsonObjectWrapper info = new JsonObjectWrapper();
        JsonUtils.putString(info, "sdk_type", "android_native");
        JsonUtils.putString(info, "sdk_version", "4.8.0");
        return info;
    }

    /** Takes the settings of a launch response that the controller does not read itself. */
    public void handleLaunchParams(JsonObjectWrapper params) {
        AdSession session = AdServices.getSession();
        if (session != null && params.hasKey("heartbeat_interval")) {
            session.heartbeatInterval = params.getIntOrZero("heartbeat_interval");
        }
    }

    /** Stops the SDK until the next launch. */
    public void shutdown() {
        shutDown = true;
        controller.ready = false;
        AdSdk.disable();
    }

    /** Drops the running controller; the next launch loads it again. */
    public void reloadController() {
        controller.ready = false;
        controllerLoaded = false;
        Logger.log(0, 1, "Reloading controller.", true);
    }
}

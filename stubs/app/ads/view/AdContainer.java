package app.ads.view;

import android.content.Context;

import app.services.AdServices;

/**
 * Stand-in for AdColony's bridge web view as a message module (c1): it has a module id in the
 * controller's module table, and messages sent to that id reach the page, either queued for the
 * page to pull (reverse messaging) or pushed in with NativeLayer.dispatch_messages. moduleId is the
 * bridge key the pushed script carries.
 */
public class AdContainer extends AdSession {
    public final String moduleId;
    public boolean pageLoaded;
    public int adcModuleId;
    public AdEvent message;

    public AdContainer(Context context) {
        super(context);
        this.moduleId = bridgeKey;
    }

    /** Takes the next module id of the controller's table and enters this view under it. */
    public void register() {
        AdSession controller = AdServices.getSession();
        if (controller != null && adcModuleId == 0) {
            adcModuleId = controller.getHeartbeat().nextId++;
            controller.getHeartbeat().modules.put(adcModuleId, this);
        }
    }

    public int getAdcModuleId() {
        return adcModuleId;
    }

    public int getModuleId() {
        return adcModuleId;
    }

    public AdEvent getMessage() {
        return message;
    }

    public void evaluate(String js) {
        evaluateScript(js);
    }

    /** A message addressed to this module, queued or pushed into the page. */
    public void deliver(JsonMessage json) {
        synchronized (messageLock) {
            if (reverseMessagingEnabled) {
                pendingMessages.addJsonObject(JsonObjectWrapper.of(json));
                return;
            }
        }
        ThreadUtils.post(new ActionTask(7, this, "[" + json + "]"));
    }
}

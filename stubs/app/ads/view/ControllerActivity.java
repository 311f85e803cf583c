package app.ads.view;

import android.content.Context;

import app.services.AdServices;

/**
 * Stand-in for the task that makes the controller's module web view from its Controller.create
 * message: launch() posts it to the main thread (ActionTask 18), start() makes the view.
 */
public class ControllerActivity {
    public final Context context;
    public final SettingsSource message;
    public AdModule module;

    public ControllerActivity(Context context, SettingsSource message) {
        this.context = context;
        this.message = message;
    }

    public void launch() {
        ThreadUtils.post(new ActionTask(18, AdServices.getSession(), this));
    }

    public void start() {
        module = new AdModule(context);
        JsonUtils.putObject(module.getInfo(), "info", message.obj2.getObject("info"));
        module.register();
    }
}

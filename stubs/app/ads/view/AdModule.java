package app.ads.view;

import android.content.Context;

/**
 * Stand-in for AdColony's module web view (the controller's own page): its info object goes to the
 * page on load, and it is initialized once the page has started its module.
 */
public class AdModule extends AdContainer {
    /** Set to keep the SDK on when the launch server answers with a disable status. */
    public static boolean ignoreLaunchStatus;
    public final JsonObjectWrapper info = new JsonObjectWrapper();

    public AdModule(Context context) {
        super(context);
    }

    public JsonObjectWrapper getInfo() {
        return info;
    }
}

package app.ads.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Stand-in for AdColony's web view base (b1): a WebView placed in an ad container by id, with the
 * MRAID script it serves and the view commands (run script, show/hide, bounds, transparency).
 */
public class AdWebView extends WebView {
    public String script = "";
    public int webViewModuleId;
    public AdLayout container;

    public AdWebView(Context context) {
        super(context);
    }

    /** "WebView.create": a bridge-enabled web view for the message, in the given container. */
    @SuppressLint("SetJavaScriptEnabled")
    public static AdWebView create(Context context, SettingsSource message, int id, AdLayout container) {
        AdContainer view = message.obj2.getBoolean("is_mraid") ? new MraidWebView(context) : new AdContainer(context);
        view.getSettings().setJavaScriptEnabled(true);
        view.attach(message, id, container);
        return view;
    }

    /** Takes the id and place the message gives, and registers as a module when it has a bridge. */
    public void attach(SettingsSource message, int id, AdLayout container) {
        this.container = container;
        this.webViewModuleId = id;
        if (this instanceof AdContainer) {
            ((AdContainer) this).register();
        }
        setBounds(message);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public int getWebViewModuleId() {
        return webViewModuleId;
    }

    public void evaluateScript(String js) {
        if (js != null && !js.isEmpty()) {
            evaluateJavascript(js, null);
        }
    }

    public void setVisible(SettingsSource message) {
        setVisibility(message.settings.getBoolean("visible") ? View.VISIBLE : View.INVISIBLE);
    }

    public void setBounds(SettingsSource message) {
        JsonObjectWrapper json = message.settings;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(json.getIntOrZero("width"), json.getIntOrZero("height"));
        params.setMargins(json.getIntOrZero("x"), json.getIntOrZero("y"), 0, 0);
        setLayoutParams(params);
    }

    public static void applyTransparency(AdWebView view, boolean transparent) {
        view.setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
    }
}

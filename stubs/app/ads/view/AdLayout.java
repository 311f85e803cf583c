package app.ads.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.HashMap;

import app.logging.Logger;

/**
 * Stand-in for AdColony's ad container (c): a FrameLayout holding the ad's native views and web
 * views by id, the handlers it registered, and its size and ids. target is the module id touch
 * messages go to; active is whether the ad is showing.
 */
public class AdLayout extends FrameLayout {
    public final Context context;
    public final String sessionId;
    public HashMap bitmaps;
    public HashMap containers;
    public HashMap modules;
    public HashMap texts;
    public HashMap images;
    public HashMap buttons;
    public HashMap views;
    public ArrayList actions;
    public ArrayList actionNames;
    public int id;
    public int containerId;
    public int width;
    public int height;
    public int moduleId;
    public int target;
    public boolean viewabilityEnabled;
    public boolean isVideo;
    public boolean isLandscape;
    public boolean active;
    public VideoView videoView;

    public AdLayout(Context context, String sessionId) {
        super(context);
        this.context = context;
        this.sessionId = sessionId;
    }

    /** Told when a web view for this container was made (null when it could not be). */
    public void onWebView(AdWebView webView, errors.ErrorCode code) {
        if (webView == null) {
            Logger.log(0, 0, "WebView for ad session " + sessionId + " could not be created.", false);
            return;
        }
        if (webView.getParent() == null) {
            addView(webView);
        }
    }
}

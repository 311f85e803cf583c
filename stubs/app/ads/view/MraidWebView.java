package app.ads.view;

import android.content.Context;

/** Stand-in for AdColony's MRAID web view (an AdColony bridge web view). */
public class MraidWebView extends AdContainer {
    public MraidWebView(Context context) {
        super(context);
    }
}

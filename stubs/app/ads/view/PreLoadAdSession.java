package app.ads.view;

import android.content.Context;

/** Stand-in for a bridge web view whose page is set up before it is shown (an AdColony bridge web view). */
public class PreLoadAdSession extends AdContainer {
    public PreLoadAdSession(Context context) {
        super(context);
    }
}

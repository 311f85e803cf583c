package app.ads.view;

import android.content.Context;

/** Stand-in for a bridge web view whose page answers its create message once loaded (an AdColony bridge web view). */
public class PostLoadAdSession extends AdContainer {
    public PostLoadAdSession(Context context) {
        super(context);
    }
}

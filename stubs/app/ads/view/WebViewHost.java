package app.ads.view;

import android.content.Context;

/** Stand-in for the module web view that WebViewPageClient serves (an AdColony bridge web view). */
public class WebViewHost extends AdModule {
    public WebViewHost(Context context) {
        super(context);
    }
}

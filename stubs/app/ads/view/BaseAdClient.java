package app.ads.view;

import android.webkit.WebViewClient;

/** Stand-in for the WebViewClient base of AdColony's web views (b1's client): keeps its web view. */
public class BaseAdClient extends WebViewClient {
    public final AdWebView webView;
    public final int clientKind;

    public BaseAdClient(AdWebView webView, int kind) {
        this.webView = webView;
        this.clientKind = kind;
    }
}

package app.ads.view;

/** Stand-in for the module web view's client base that WebViewPageClient extends. */
public class WebViewClientBase extends BaseAdClient {
    public WebViewClientBase(WebViewHost host, int kind) {
        super(host, kind);
    }
}

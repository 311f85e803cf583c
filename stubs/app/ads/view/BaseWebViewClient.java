package app.ads.view;

/** Stand-in for the bridge web view's client base (c1's client) that PageFinishedAction extends. */
public class BaseWebViewClient extends BaseAdClient {
    public BaseWebViewClient(AdSession session, int kind) {
        super(session, kind);
    }
}

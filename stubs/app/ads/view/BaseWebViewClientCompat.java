package app.ads.view;

/** Stand-in for the bridge web view's client base on newer platforms (c1's API 23+ client). */
public class BaseWebViewClientCompat extends BaseAdClient {
    public BaseWebViewClientCompat(AdSession session) {
        super(session, 1);
    }
}

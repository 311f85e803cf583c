/*
 * Same page-finished handling as the other callback class, built on the compat base client. Kind 0
 * restores sessions on a post-load session after the base callback. Any other kind runs its step
 * on a pre-load session before the base callback.
 */
package app.ads.view;

import android.webkit.WebView;

import app.tagged.TaggedHolder;

public class PageFinishedHandler extends BaseWebViewClientCompat {
    public final int kind;
    public final AdSession session;

    public PageFinishedHandler(AdSession adSession, int i) {
        super(adSession);
        this.kind = i;
        this.session = adSession;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        int i = this.kind;
        AdSession adSession = this.session;
        // A session of the wrong subtype for its kind fails the cast at runtime.
        switch (i) {
            case 0:
                super.onPageFinished(webView, str);
                new TaggedHolder((PostLoadAdSession) adSession, 23).restoreAdSessions();
                return;
            default:
                new androidx.appcompat.app.w0_2((PreLoadAdSession) adSession, 24).x();
                super.onPageFinished(webView, str);
                return;
        }
    }
}

/*
 * Page-finished callback whose extra step depends on kind: kind 0 treats the session as a
 * post-load session and restores sessions after the base handling. Other kinds treat it as a
 * pre-load session and run their step before the base handling.
 */
package app.ads.view;

import android.webkit.WebView;

import app.tagged.TaggedHolder;

public class PageFinishedAction extends BaseWebViewClient {
    public final int kind;
    public final AdSession session;

    public PageFinishedAction(AdSession adSession, int i) {
        super(adSession, 1);
        this.kind = i;
        this.session = adSession;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        int i = this.kind;
        AdSession adSession = this.session;
        switch (i) {
            // The cast throws ClassCastException if the session is not of the subtype this kind
            // expects.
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

/*
 * Extends the page-facing bridge with a call that turns on event messaging for the session, but
 * only when the caller passes the session's bridge key.
 */
package app.ads.view;

import android.webkit.JavascriptInterface;

import util.ValueUtils;

public final class EventScriptBridge extends ScriptBridge {
    public final AdSession session2;

    public EventScriptBridge(AdSession adSession) {
        super(adSession);
        this.session2 = adSession;
    }

    @JavascriptInterface
    public final void enable_event_messaging(String str) {
        AdSession adSession = this.session2;
        if (ValueUtils.areEqual(str, adSession.bridgeKey)) {
            adSession.eventMessagingEnabled = true;
        }
    }
}

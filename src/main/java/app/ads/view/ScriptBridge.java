/*
 * Exposes message exchange between page JavaScript and a session. Every call first compares the
 * supplied key with the session's bridge key and silently does nothing, or returns an empty array,
 * on mismatch. dispatch_messages and push_messages behave identically.
 */
package app.ads.view;

import android.webkit.JavascriptInterface;

import util.ValueUtils;

public class ScriptBridge {
    public final AdSession session;

    public ScriptBridge(AdSession adSession) {
        this.session = adSession;
    }

    @JavascriptInterface
    public final void dispatch_messages(String str, String str2) {
        AdSession adSession = this.session;
        if (ValueUtils.areEqual(str2, adSession.bridgeKey)) {
            AdSession.handleMessages(adSession, str);
        }
    }

    @JavascriptInterface
    public final void enable_reverse_messaging(String str) {
        AdSession adSession = this.session;
        if (ValueUtils.areEqual(str, adSession.bridgeKey)) {
            adSession.reverseMessagingEnabled = true;
        }
    }

    @JavascriptInterface
    public final String pull_messages(String str) {
        String str2 = "[]";
        AdSession adSession = this.session;
        if (!ValueUtils.areEqual(str, adSession.bridgeKey)) {
            return str2;
        }
        // When the queue is not empty it is always replaced with a new empty array, even when
        // messages are disabled, so those messages are discarded rather than kept for a later
        // pull.
        synchronized (adSession.messageLock) {
            if (adSession.pendingMessages.length() > 0) {
                if (adSession.getEnableMessages()) {
                    str2 = adSession.pendingMessages.toString();
                }
                adSession.pendingMessages = JsonUtils.newArray();
            }
        }
        return str2;
    }

    @JavascriptInterface
    public final void push_messages(String str, String str2) {
        AdSession adSession = this.session;
        if (ValueUtils.areEqual(str2, adSession.bridgeKey)) {
            AdSession.handleMessages(adSession, str);
        }
    }
}

/*
 * After each page finishes loading, calls restoreAdSessions on a TaggedHolder built from the host
 * with 26, then runs the base class handling.
 */
package app.ads.view;

import android.webkit.WebView;

import app.tagged.TaggedHolder;

public final class WebViewPageClient extends WebViewClientBase {

	public final WebViewHost host;

	public WebViewPageClient(WebViewHost host) {
		super(host, 0);
		this.host = host;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		new TaggedHolder(host, 26).restoreAdSessions();
		super.onPageFinished(view, url);
	}
}

package app.ads.view;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.Collections;
import java.util.Map;

import app.tagged.TaggedHolder;

/**
 * Stand-in for the page handling of AdColony's bridge web view client (c1$l): when the page has
 * loaded it starts the bridge (ADC3_init with the module's info) and opens messaging; a link the
 * page follows is handed to TaggedHolder's redirect handling as a main-frame request.
 */
public class PageRouter {
    public final AdContainer container;

    public PageRouter(AdContainer container) {
        this.container = container;
    }

    public void handlePageFinished() {
        JsonObjectWrapper info = container instanceof AdModule ? ((AdModule) container).getInfo() : new JsonObjectWrapper();
        JsonUtils.putInt(container.getAdcModuleId(), info, "id");
        container.evaluate("ADC3_init(" + container.getAdcModuleId() + "," + info + ");");
        container.pageLoaded = true;
        container.moduleInitialized = true;
        container.enableMessages = true;
    }

    public boolean handleUrl(final String url) {
        WebResourceRequest request = new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return url == null ? null : Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
        return new TaggedHolder(container, 0).handleUrlLoading(request);
    }
}

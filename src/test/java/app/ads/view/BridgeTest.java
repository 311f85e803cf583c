package app.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.tracking.AdTracker;
import app.services.AdServices;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BridgeTest {
    private Application context;
    private AdModule controller;
    private AdManager manager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        controller = new AdModule(context);
        manager = new AdManager();
        AdServices.configure(context, controller, manager);
        // The API key, test mode and pending queue are static, so each test resets them here;
        // otherwise a key or queued event left by one test would show up in another test's
        // messages.
        AdManager.apiKey = "";
        AdConfig.testMode = false;
        EventQueue.pending.clear();
    }

    /** A bridge web view of the controller, page loaded, pulling its messages. */
    private AdContainer page() {
        // The page is registered, finishes loading and has reverse messaging on with its own
        // bridge key. Pushes and pulls need that key to reach its messages.
        AdContainer page = new AdContainer(context);
        page.register();
        new ScriptInjectingClient(page, 1).onPageFinished(page, "https://ads.example/page.html");
        new EventScriptBridge(page).enable_reverse_messaging(page.bridgeKey);
        return page;
    }

    /**
     * Drains the page's pending messages as a JSON array. A second pull right after returns an
     * empty array.
     */
    private static JSONArray pull(AdContainer page) throws Exception {
        return new JSONArray(new ScriptBridge(page).pull_messages(page.bridgeKey));
    }

    @Test
    public void eventsWaitForTheControllerThenGoInOrder() throws Exception {
        // The controller page is not registered or loaded here. It becomes module 1 and has both
        // messaging flags set directly, so sent events can be pulled from it.
        AdContainer controllerPage = new AdContainer(context);
        controller.getHeartbeat().modules.put(1, controllerPage);
        controllerPage.enableMessages = true;
        controllerPage.reverseMessagingEnabled = true;
        for (String name : new String[] {"start", "click"}) {
            JsonObjectWrapper event = new JsonObjectWrapper();
            JsonObjectWrapper payload = new JsonObjectWrapper();
            JsonUtils.putString(payload, "event", name);
            JsonUtils.putObject(event, "payload", payload);
            EventQueue.sendOrQueue(event);
        }
        // The controller is not ready yet, so both events stay queued.
        assertTrue(EventQueue.hasPending());
        AdManager.apiKey = "key-1";
        EventQueue.flushPending();
        // Having an API key is not enough: events stay queued until the controller is also ready.
        assertTrue(EventQueue.hasPending());
        manager.controller.ready = true;
        EventQueue.flushPending();
        assertFalse(EventQueue.hasPending());
        JSONArray sent = pull(controllerPage);
        // The flush sends the events in the order they were queued, each with the key known at
        // flush time.
        assertEquals(2, sent.length());
        assertEquals("AdColony.log_event", sent.getJSONObject(0).getString("m_type"));
        assertEquals("start", sent.getJSONObject(0).getJSONObject("payload").getString("event"));
        assertEquals("key-1", sent.getJSONObject(1).getJSONObject("payload").getString("api_key"));
        assertEquals("click", sent.getJSONObject(1).getJSONObject("payload").getString("event"));
    }

    @Test
    public void aScriptMessageReachesItsHandlerAndTheReplyGoesBack() throws Exception {
        AdContainer page = page();
        // The handler is registered under the message type that the script dispatches below.
        AdServices.addListener("Device.crc32", new ControllerMessageHandler(4));
        new ScriptBridge(page).dispatch_messages("[{\"m_type\":\"Device.crc32\",\"m_origin\":" + page.getAdcModuleId()
                + ",\"m_id\":7,\"data\":\"123456789\"}]", page.bridgeKey);
        JSONArray replies = pull(page);
        assertEquals(1, replies.length());
        JSONObject reply = replies.getJSONObject(0);
        assertEquals("reply", reply.getString("m_type"));
        assertEquals(7, reply.getInt("m_id"));
        // The standard CRC-32 check value for the ASCII digits 1 to 9, compared as a signed int
        // because the reply holds it that way.
        assertEquals((int) 0xCBF43926L, reply.getInt("crc32"));
        // The reply was drained by the first pull, so nothing is left.
        assertEquals(0, pull(page).length());
    }

    @Test
    public void theClientsInjectTheScriptRestoreSessionsAndReportRedirects() throws Exception {
        // The MRAID script is served for the page's mraid.js request only.
        AdWebView mraid = new AdWebView(context);
        mraid.script = "window.mraid = {};";
        ScriptInjectingClient injecting = new ScriptInjectingClient(mraid, 0);
        WebResourceResponse served = injecting.shouldInterceptRequest(mraid, request("https://ads.example/mraid.js"));
        assertEquals("text/javascript", served.getMimeType());
        assertEquals("window.mraid = {};", new String(served.getData().readAllBytes(), "UTF-8"));
        // Any other script request gets null, so the web view loads it itself.
        assertNull(injecting.shouldInterceptRequest(mraid, request("https://ads.example/ad.js")));

        // Loading the module page lists the sessions to restore, except finished ones.
        AdSessionInfo open = info("s1", 2);
        // A null ad id is sent to the page as an empty string, as the assertion further down
        // shows.
        open.adId = null;
        // The sessions go straight into the session controller's map that the page client reads
        // from.
        ConcurrentHashMap sessions = (ConcurrentHashMap) controller.getSessionController().c;
        sessions.put("s1", open);
        sessions.put("s2", info("s2", 5));
        WebViewHost host = new WebViewHost(context);
        new WebViewPageClient(host).onPageFinished(host, "file:///controller.html");
        JSONArray restore = host.getInfo().json.getJSONArray("ads_to_restore");
        assertEquals(1, restore.length());
        assertEquals("s1", restore.getJSONObject(0).getString("ad_session_id"));
        assertEquals("", restore.getJSONObject(0).getString("ad_id"));

        // A page made for a create message answers it once loaded.
        AdContainer opener = page();
        PostLoadAdSession created = new PostLoadAdSession(context);
        created.adcModuleId = 9;
        // m_origin names the opener's module, which routes the answer to the opener. m_id 3 is
        // echoed back in the answer.
        created.message = new AdEvent(new JsonObjectWrapper(new JSONObject("{\"m_origin\":" + opener.getAdcModuleId() + ",\"m_id\":3}")));
        new PageFinishedAction(created, 0).onPageFinished(created, "about:blank");
        JSONObject answer = pull(opener).getJSONObject(0);
        assertTrue(answer.getBoolean("success"));
        assertEquals(9, answer.getInt("id"));
        assertEquals(3, answer.getInt("m_id"));

        // A link the ad follows opens outside and is reported to the controller.
        AdContainer ad = page();
        ad.adSessionId = "s1";
        AdViewContainer parent = new AdViewContainer();
        // The parent's module id 1 matches the controller page registered below, which is where
        // the redirect report goes.
        parent.moduleId = 1;
        ad.parentContainer = parent;
        AdContainer controllerPage = page();
        controller.getHeartbeat().modules.put(1, controllerPage);
        controller.getTracker().startTracking("s1");
        // True means the client handled the link itself: it starts an activity for the URL instead
        // of loading it in the ad.
        assertTrue(new ScriptInjectingClient(ad, 1).shouldOverrideUrlLoading(ad, "https://shop.example/item"));
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(Uri.parse("https://shop.example/item"), opened.getData());
        JSONObject redirect = pull(controllerPage).getJSONObject(0);
        assertEquals("WebView.redirect_detected", redirect.getString("m_type"));
        assertEquals("https://shop.example/item", redirect.getString("url"));
        // Following the link also stops tracking the ad's session.
        assertFalse(AdTracker.isTracked("s1"));
    }

    @Test
    public void wrongKeysBadJsonUnreadyPagesAndAFullQueue() throws Exception {
        AdContainer page = page();
        AdServices.addListener("Device.crc32", new ControllerMessageHandler(4));
        String crc = "[{\"m_type\":\"Device.crc32\",\"m_origin\":" + page.getAdcModuleId() + ",\"data\":\"a\"}]";
        ScriptBridge bridge = new ScriptBridge(page);
        // A dispatch with a key other than the page's bridge key is ignored, so the handler never
        // runs.
        bridge.dispatch_messages(crc, "other-key");
        // Malformed JSON is dropped and queues nothing.
        bridge.push_messages("[{not json", page.bridgeKey);
        assertEquals(0, page.pendingMessages.length());
        bridge.push_messages(crc, page.bridgeKey);
        // A pull with the wrong key returns an empty array and leaves the page's queue untouched.
        assertEquals("[]", bridge.pull_messages("other-key"));
        assertEquals(1, page.pendingMessages.length());
        // Messages pulled before the page enables messaging are dropped.
        page.enableMessages = false;
        assertEquals("[]", bridge.pull_messages(page.bridgeKey));
        assertEquals(0, page.pendingMessages.length());

        // A link followed before the module is up is left to the web view.
        AdContainer ad = new AdContainer(context);
        assertFalse(new app.tagged.TaggedHolder(ad, 0).handleUrlLoading(request("https://a.example/")));

        // The queue keeps 200 events; in test mode the real key is not sent.
        for (int i = 0; i < 201; i++) {
            EventQueue.sendOrQueue(new JsonObjectWrapper());
        }
        // Sending 201 events before the controller is up leaves 200 queued.
        assertEquals(200, EventQueue.pending.size());
        EventQueue.pending.clear();
        AdContainer controllerPage = page();
        controller.getHeartbeat().modules.put(1, controllerPage);
        AdManager.apiKey = "secret";
        // Test mode swaps the real key for a fixed placeholder in outgoing payloads.
        AdConfig.testMode = true;
        manager.controller.ready = true;
        EventQueue.sendOrQueue(new JsonObjectWrapper());
        assertEquals("YOUR_API_KEY", pull(controllerPage).getJSONObject(0).getJSONObject("payload").getString("api_key"));
    }

    private static AdSessionInfo info(String id, int state) {
        AdSessionInfo info = new AdSessionInfo();
        info.sessionId = id;
        info.adId = "ad-" + id;
        info.zoneId = "z";
        info.requestId = "r";
        info.state = state;
        return info;
    }

    /**
     * A minimal main-frame GET with no headers. Only the URL differs between calls.
     */
    static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}

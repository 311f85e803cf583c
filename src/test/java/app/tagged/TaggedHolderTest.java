package app.tagged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ads.view.AdManager;
import app.ads.view.AdManagerContainer;
import app.ads.view.AdModule;
import app.ads.view.AdResponse;
import app.ads.view.AdSdk;
import app.ads.view.JsonMessage;
import app.ads.view.OmidTask;
import app.services.AdServices;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaggedHolderTest {
    /**
     * Names of the launch and controller files inside the storage directory, compared exactly as
     * written.
     */
    private static final String LAUNCH_FILE = "026ae9c9824b3e483fa6c71fa88f57ae27816141";
    private static final String CONTROLLER_FILE = "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5";
    private AdManager manager;
    private AdModule controller;
    private File dir;

    @Before
    public void setUp() throws IOException {
        Application context = RuntimeEnvironment.getApplication();
        manager = new AdManager();
        controller = new AdModule(context);
        AdServices.configure(context, controller, manager);
        // A fresh temporary directory per test, so files written by one test cannot satisfy
        // another's checks.
        dir = Files.createTempDirectory("adc").toFile();
        // The trailing slash matters: the expected download filepath below is built as directory +
        // "/" + name.
        manager.storage.path = dir.getAbsolutePath() + "/";
        // Static flags are reset because one test sets AdSdk.disabled to true.
        AdSdk.disabled = false;
        AdModule.ignoreLaunchStatus = false;
    }

    private void launch(boolean success, String body) {
        AdResponse response = new AdResponse(null, null);
        response.success = success;
        response.body = body;
        // The request is null and the header map empty; only the response's success flag and body
        // are set.
        new TaggedHolder(new AdManagerContainer(manager), 24).onLaunchResponse(response, null, new HashMap());
    }

    @Test
    public void aLaunchResponseIsSavedAndTheControllerFetched() throws Exception {
        // The launch request carries the device info; its answer goes to the launch handler.
        controller.getPendingLoad().complete(1, new app.ads.view.JsonObjectWrapper());
        // With the pending load completed, running the task submits the launch request inspected
        // below.
        new OmidTask(controller, 1).run();
        app.ads.view.ServiceRequest request = controller.requestQueue.submitted.get(0);
        assertEquals("WebServices.post", request.request.type);
        assertEquals("android", new JSONObject(request.request.data.getString("content")).getString("os_name"));
        AdResponse response = new AdResponse(request.request, request.listener);
        response.success = true;
        response.body = "{\"controller\":{\"url\":\"https://cdn.example/c.js\",\"sha1\":\"abc\"},\"status\":\"active\"}";
        request.listener.onLaunchResponse(response, request.request, new HashMap());
        // The saved launch file carries the SDK version as well as the response fields.
        JSONObject saved = new JSONObject(new String(Files.readAllBytes(new File(dir, LAUNCH_FILE).toPath()), StandardCharsets.UTF_8));
        assertEquals("4.8.0", saved.getString("sdkVersion"));
        assertEquals("abc", manager.controllerSha1);
        // Exactly one download is queued for the new controller.
        assertEquals(1, manager.webServices.submitted.size());
        JsonMessage download = manager.webServices.submitted.get(0).request.data;
        assertEquals("WebServices.download", download.getStringOrEmpty("m_type"));
        assertEquals("https://cdn.example/c.js", download.getStringOrEmpty("url"));
        assertEquals(dir.getAbsolutePath() + "/" + CONTROLLER_FILE, download.getStringOrEmpty("filepath"));
        assertEquals("active", manager.lastLaunchParams.getString("status"));
    }

    @Test
    public void failedDisabledIncompleteAndUnchangedLaunches() throws Exception {
        launch(false, "");
        assertTrue(manager.launchFailed);
        assertFalse(new File(dir, LAUNCH_FILE).exists());

        // The same controller sha1 as the loaded one: nothing is downloaded again.
        manager.controllerLoaded = true;
        // These steps share one manager, so the loaded flag and the last params carry into the
        // launches that follow.
        manager.lastLaunchParams = new app.ads.view.JsonObjectWrapper(new JSONObject("{\"controller\":{\"sha1\":\"abc\"}}"));
        launch(true, "{\"controller\":{\"url\":\"u\",\"sha1\":\"abc\"},\"status\":\"active\"}");
        assertTrue(manager.webServices.submitted.isEmpty());

        // No controller url: the launch is refused but a loaded controller keeps running.
        launch(true, "{\"status\":\"active\"}");
        assertFalse(manager.shutDown);
        assertFalse(AdSdk.disabled);

        // A disable status removes the controller and, with none loaded, shuts the SDK down.
        new File(dir, CONTROLLER_FILE).createNewFile();
        manager.controllerLoaded = false;
        launch(true, "{\"controller\":{\"url\":\"u\",\"sha1\":\"s\"},\"status\":\"disable\"}");
        assertFalse(new File(dir, CONTROLLER_FILE).exists());
        assertTrue(AdSdk.disabled);
        assertTrue(manager.shutDown);
    }

    @Test
    public void postJsonSendsAGzippedBody() throws Exception {
        // Port 0 lets the system pick a free loopback port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler runs on a server thread; this array carries the header and body back to the
        // test.
        String[] received = new String[2];
        server.createContext("/", exchange -> {
            received[0] = exchange.getRequestHeaders().getFirst("Content-Encoding");
            // Decompressing on the server shows the body really is gzip, not only labelled so.
            received[1] = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), "UTF-8");
            int status = exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200;
            // A length of -1 sends no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
            new TaggedHolder(new URL(base + "/events"), 0).postJson("{\"event\":\"start\"}");
            assertEquals("gzip", received[0]);
            assertEquals("{\"event\":\"start\"}", received[1]);
            // An error status surfaces as an IOException, after the body was sent.
            received[1] = null;
            try {
                new TaggedHolder(new URL(base + "/fail"), 0).postJson("[1]");
                fail("a 500 answer must throw");
            } catch (IOException expected) {
                assertEquals("[1]", received[1]);
            }
        } finally {
            // Stopping with no delay also runs when an assertion failed.
            server.stop(0);
        }
    }
}

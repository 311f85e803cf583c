package app.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.services.AdServices;
import module.ModuleController;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleTasksTest {
    private Application context;
    private AdModule controller;
    private AdManager manager;
    private AdContainer page;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        controller = new AdModule(context);
        manager = new AdManager();
        AdServices.configure(context, controller, manager);
        page = new AdContainer(context);
        page.register();
        page.enableMessages = true;
        page.reverseMessagingEnabled = true;
    }

    private SettingsSource message(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        // Every message claims the test page as its origin, so replies land in that page's pending
        // queue.
        object.put("m_origin", page.getAdcModuleId());
        return new SettingsSource(new JsonObjectWrapper(object));
    }

    /** The replies the page got, waiting up to 5 s for count of them. */
    private JSONArray replies(int count) throws Exception {
        // Polls the main looper and the clock for up to 5 s, then pulls whatever has arrived. The
        // callers' length checks catch a shortfall.
        long end = System.currentTimeMillis() + 5000;
        while (page.pendingMessages.length() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return new JSONArray(new ScriptBridge(page).pull_messages(page.bridgeKey));
    }

    @Test
    public void fileSystemTasksRunInOrderAndReply() throws Exception {
        File dir = new File(context.getFilesDir(), "adc");
        controller.getFileSystem().path = dir.getAbsolutePath() + "/";
        // All four file tasks share this one queue. Replies arriving with m_id 1 to 4 in order
        // shows the tasks ran in the order they were handed in.
        ModuleController queue = new ModuleController();
        String path = dir.getAbsolutePath() + "/a.txt";
        new ModuleEventListener(queue, 0).handle(message("{\"m_id\":1,\"filepath\":\"" + path + "\",\"data\":\"h\u00e9llo\",\"encoding\":\"utf8\"}"));
        new ModuleEventListener(queue, 3).handle(message("{\"m_id\":2,\"filepath\":\"" + path + "\",\"encoding\":\"utf8\"}"));
        new ModuleEventListener(queue, 2).handle(message("{\"m_id\":3,\"filepath\":\"" + dir.getAbsolutePath() + "/\"}"));
        new ModuleEventListener(queue, 6).handle(message("{\"m_id\":4,\"filepath\":\"" + path + "\",\"offset\":1,\"size\":3}"));
        JSONArray replies = replies(4);
        assertEquals(4, replies.length());
        for (int i = 0; i < 4; i++) {
            // Replies are matched to requests by m_id.
            assertEquals(i + 1, replies.getJSONObject(i).getInt("m_id"));
            assertTrue(replies.getJSONObject(i).getBoolean("success"));
        }
        assertEquals("h\u00e9llo", replies.getJSONObject(1).getString("data"));
        assertEquals("a.txt", replies.getJSONObject(2).getJSONArray("entries").getJSONObject(0).getString("filename"));
        assertEquals("\u00c3\u00a9l", replies.getJSONObject(3).getString("data"));
    }

    @Test
    public void makingADirectoryThatExistsRepliesWithFailure() throws Exception {
        String path = context.getFilesDir().getAbsolutePath();
        // The app's files directory already exists, so this request fails and the failure is
        // reported in the reply.
        new ModuleEventListener(new ModuleController(), 8).handle(message("{\"m_id\":7,\"filepath\":\"" + path + "\"}"));
        JSONObject reply = replies(1).getJSONObject(0);
        assertEquals(7, reply.getInt("m_id"));
        assertFalse(reply.getBoolean("success"));
    }

    @Test
    public void controllerRequestsAreAnsweredFromTheirTasks() throws Exception {
        // An echo request gets its own fields back.
        new ControllerMessageHandler(1).onEvent(message("{\"m_id\":5,\"value\":\"v\"}"));
        JSONObject echo = replies(1).getJSONObject(0);
        assertEquals("v", echo.getString("value"));
        assertEquals(5, echo.getInt("m_id"));

        // A device info request waits for the background parts and merges them.
        PendingLoad load = controller.getPendingLoad();
        JsonObjectWrapper first = new JsonObjectWrapper();
        JsonUtils.putString(first, "advertiser_id", "id-1");
        // One part is complete before the request. The other completes on a separate thread while
        // the request waits, and both end up in the reply.
        load.complete(1, first);
        new Thread(() -> {
            JsonObjectWrapper second = new JsonObjectWrapper();
            JsonUtils.putString(second, "app_set_id", "set-2");
            load.complete(2, second);
        }).start();
        new ControllerMessageHandler(9).onEvent(message("{\"m_id\":6}"));
        JSONObject info = replies(1).getJSONObject(0);
        assertEquals(6, info.getInt("m_id"));
        assertEquals("android", info.getString("os_name"));
        assertEquals("id-1", info.getString("advertiser_id"));
        assertEquals("set-2", info.getString("app_set_id"));
    }

    @Test
    public void timeoutOmidAndViewTasksDoTheirWork() {
        AdSessionInfo ad = new AdSessionInfo();
        ad.sessionId = "s1";
        InterstitialTimeoutTask timeout = new InterstitialTimeoutTask(ad);
        manager.controller.ready = true;
        manager.controllerLoaded = true;
        // With the controller loaded, the timeout marks the task done and clears the controller's
        // ready flag.
        timeout.run();
        assertTrue(timeout.isDone());
        assertFalse(manager.controller.ready);
        manager.controllerLoaded = true;
        // Running the task again after it is done leaves controllerLoaded set.
        timeout.run();
        assertTrue(manager.controllerLoaded);

        new OmidTask(controller, 0).run();
        assertTrue(controller.omidActivated);
        assertEquals("AdColony", ((com.android.billingclient.api.r_2) controller.omidPartner).name);

        AdWebView view = new AdWebView(context);
        JsonObjectWrapper settings = new JsonObjectWrapper();
        JsonUtils.putString(settings, "custom_js", "go();");
        JsonUtils.putBoolean(settings, "visible", false);
        new ViewAction(view, new SettingsSource(settings), 0).invoke();
        assertEquals("go();", shadowOf(view).getLastEvaluatedJavascript());
        new ViewAction(view, new SettingsSource(settings), 1).invoke();
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    @Test
    public void viewsDrawTheRingAndReportTouches() throws Exception {
        AdLayout container = new AdLayout(context, "s1");
        container.height = 400;
        container.target = page.getAdcModuleId();
        VideoPlayerView video = new VideoPlayerView(context, container, 1);
        // The task places the progress view inside the container.
        new ActionTask(4, video, context).run();
        assertSame(container, video.progressView.getParent());
        video.arcBounds.set(0, 0, 40, 40);
        video.sweepAngle = 90f;
        video.remaining = 5;
        Canvas canvas = new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        // Draws a 90 degree arc into a 40 by 40 bitmap. The test checks only that drawing
        // completes.
        video.progressView.draw(canvas);

        container.images = new HashMap();
        container.views = new HashMap();
        new SessionAction(container, 6).onEvent(message("{\"ad_session_id\":\"s1\",\"id\":3}"));
        AdContainerView image = (AdContainerView) container.images.get(3);
        image.viewWidth = 100;
        image.viewHeight = 100;
        image.containerX = 10;
        image.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 30, 0));
        image.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 30, 0));
        // An up at x 100, on the edge of the 100-wide view, is reported as cancelled rather than
        // ended.
        image.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 30, 0));
        JSONArray touches = replies(3);
        assertEquals("AdContainer.on_touch_began", touches.getJSONObject(0).getString("m_type"));
        // The reported x is the touch x plus the container offset: 20 + 10 = 30.
        assertEquals(30, touches.getJSONObject(0).getInt("container_x"));
        assertEquals("AdContainer.on_touch_ended", touches.getJSONObject(1).getString("m_type"));
        assertEquals("AdContainer.on_touch_cancelled", touches.getJSONObject(2).getString("m_type"));
        // A match needs the same id and the same session. A different session id alone makes it
        // fail.
        assertTrue(AdContainerView.isSameContainer(image, message("{\"id\":3,\"container_id\":0,\"ad_session_id\":\"s1\"}")));
        assertFalse(AdContainerView.isSameContainer(image, message("{\"id\":3,\"container_id\":0,\"ad_session_id\":\"s2\"}")));
    }

    @Test
    public void videoAndAlertMessagesAreApplied() throws Exception {
        AdLayout container = new AdLayout(context, "s1");
        VideoPlayerView video = new VideoPlayerView(context, container, 2);
        container.addView(video, new android.widget.FrameLayout.LayoutParams(10, 10));
        new ViewMessageHandler(video, 1).onEvent(message("{\"id\":2,\"ad_session_id\":\"s1\",\"x\":5,\"y\":6,\"width\":70,\"height\":80}"));
        android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) video.getLayoutParams();
        assertEquals(70, params.width);
        assertEquals(6, params.topMargin);
        // The message is for view 3, but this view is 2, so its visibility does not change.
        new ViewMessageHandler(video, 2).onEvent(message("{\"id\":3,\"ad_session_id\":\"s1\",\"visible\":false}"));
        assertEquals(View.VISIBLE, video.getVisibility());
        new ViewMessageHandler(video, 2).onEvent(message("{\"id\":2,\"ad_session_id\":\"s1\",\"visible\":false}"));
        assertEquals(View.INVISIBLE, video.getVisibility());
        // The player is marked ready before the volume message, and the reply carries that
        // message's m_id.
        video.ready = true;
        new ViewMessageHandler(video, 5).onEvent(message("{\"id\":2,\"ad_session_id\":\"s1\",\"m_id\":8,\"volume\":0.5}"));
        assertEquals(8, replies(1).getJSONObject(0).getInt("m_id"));

        dialogs.DialogController alert = new dialogs.DialogController(0);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context).setMessage("m");
        // Cancelling the dialog answers message 9 through this listener.
        builder.setOnCancelListener(new DialogCancelListener(alert, message("{\"m_id\":9}")));
        new ActionTask(16, alert, builder).run();
        assertTrue(alert.shown);
        alert.dialog.cancel();
        // The cancel listener runs from the main looper, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.shown);
        JSONObject answer = replies(1).getJSONObject(0);
        assertFalse(answer.getBoolean("positive"));
        assertEquals(9, answer.getInt("m_id"));
    }
}

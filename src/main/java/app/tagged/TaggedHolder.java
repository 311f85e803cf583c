/*
 * Holds one object in value and uses the int tag to decide what that object is and which of the
 * implemented callbacks act on it. The roles include a lock-guarded JSON array builder (tag 22), a
 * heartbeat payload (tag 27), a font content-provider client (tag 8), a gesture detector (tag 10),
 * a text view helper (tag 15) and an SDK-dependent insets helper (tag 11). The same class also
 * serves as menu, billing-result, pager and ad callbacks. Most methods cast value to the type they
 * expect without checking the tag, so a holder may only be used through the methods that match how
 * it was built; otherwise the cast throws ClassCastException.
 */
package app.tagged;

import app.logging.Logger;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.w0_2;
import app.menu.ActionMenuView;
import app.menu.Toolbar;
import androidx.appcompat.widget.r3_2;
import androidx.appcompat.widget.z_2;
import androidx.fragment.app.v0;
import androidx.viewpager2.widget.l_2;
import androidx.viewpager2.widget.r_2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzb;

import app.ads.view.JsonUtils;


import app.state.ItemState;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

import app.menu.ActionMenu;
import app.menu.MenuCallback;

import app.services.AdServices;
import app.ads.tracking.AdTracker;
import app.ads.view.AdListener;
import app.ads.view.AdModule;
import app.ads.view.AdResponse;
import app.ads.view.AdEvent;
import app.ads.view.AdManager;
import app.ads.view.AdManagerContainer;
import app.ads.view.AdControl;
import app.ads.view.AdContainer;
import app.ads.view.AdSession;
import app.ads.view.AdSessionInfo;
import app.ads.view.AdViewContainer;
import app.ads.view.Charsets;
import app.ads.view.ControllerDownloadTask;
import app.ads.view.DateFormats;
import app.ads.view.EventQueue;
import app.ads.view.JsonObjectWrapper;
import app.ads.view.ThreadUtils;

import app.ui.ViewContainer;

import app.insets.PreApi29Helper;
import app.insets.Api29Helper;
import app.insets.Api30Helper;



import app.accessibility.ViewCommand;

import app.billing.BillingManager;
import app.provider.ProviderClient;
import app.result.ResultCallback;
import app.style.StyleGetter;
import app.text.TextViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaggedHolder implements MenuCallback, ProviderClient, StyleGetter, ViewCommand, AdListener, ResultCallback {
    /**
     * The held object; its runtime type depends on which constructor ran, and for the Uri
     * constructor it can be null.
     */
    public Object value;
    /**
     * Role selector read by onPrepareMenu, onMenuItemSelected, restoreAdSessions and toString to
     * pick a branch.
     */
    public int tag;

    /**
     * Picks value from the tag: 11 gets an insets helper chosen by SDK level, 22 gets an empty
     * JSONArray, and any other tag gets an ArrayDeque; for example, new TaggedHolder(5) holds an
     * empty deque.
     */
    public TaggedHolder(int tag) {
        this.tag = tag;
        if (tag != 11) {
            if (tag != 22) {
                this.value = new ArrayDeque();
                return;
            } else {
                this.value = new JSONArray();
                return;
            }
        }
        // SDK 30 or higher gives Api30Helper, exactly 29 gives Api29Helper, and anything lower,
        // such as 28, gives PreApi29Helper.
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            this.value = new Api30Helper();
        } else if (sdkInt >= 29) {
            this.value = new Api29Helper();
        } else {
            this.value = new PreApi29Helper();
        }
    }

    /**
     * The client comes from acquireUnstableContentProviderClient, which yields null when no
     * provider matches the uri; close and queryProvider both accept that null, and close must be
     * called to release a client that was acquired.
     */
    public TaggedHolder(Context context, Uri uri) {
        tag = 8;
        value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
    public TaggedHolder(com.google.android.material.datepicker.k_2 rangeDateSelector) {
        tag = 28;
    }
    public TaggedHolder(Object value, int tag)
    {
        this.tag = tag;
        this.value = value;
    }
    public TaggedHolder(BillingManager iapDataSource) {
        tag = 6;
        this.value = iapDataSource;
    }
    /**
     * Rejects null at once with an explicit message.
     */
    public TaggedHolder(TextView textView) {
        tag = 15;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.value = new TextViewHelper(textView);
    }
    public TaggedHolder(Context context, GestureDetector.OnGestureListener listener, Handler handler) {
        tag = 10;
        value = new GestureDetector(context, listener, handler);
    }
    public TaggedHolder(JSONArray array) {
        tag = 22;
        if (array == null) {
            throw null;
        }
        value = array;
    }

    /**
     * Moves the pager held in value to the page after the passed view's current item, for example
     * from item 2 to item 3, but only when the pager's flag is set. It reports true either way.
     */
    @Override
    public final boolean advancePage(View nestedScrollChild) {
        r_2 verticalViewPager2 = (r_2) nestedScrollChild;
        l_2 verticalScrollHelper = (l_2) this.value;
        int downPage = verticalViewPager2.getCurrentItem() + 1;
        r_2 pager = verticalScrollHelper.f;
        if (pager.s) {
            pager.d(downPage, true);
        }
        return true;
    }

    /**
     * Tag 3 forwards the menu to the callback stored on the ActionMenuView, if one is set. Tag 4
     * does nothing. Every other tag treats value as a Toolbar and hands the menu to each
     * registered provider unless the toolbar's menu check returns true.
     */
    @Override
    public void onPrepareMenu(ActionMenu menu) {
        switch (tag)
        {
            case 3:
            {
                ActionMenuView actionMenuView = (ActionMenuView) this.value;
                MenuCallback callback = actionMenuView.w;
                if (callback != null) {
                    callback.onPrepareMenu(menu);
                }
                return;
            }
            case 4:
                return;
            default:
                Toolbar toolbar = (Toolbar) this.value;
                androidx.appcompat.widget.o_2 toolbarMenu = toolbar.b.u;
                if (!(toolbarMenu != null && toolbarMenu.i())) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or
                    // removed during the loop do not break the iteration.
                    for (v0 provider : (CopyOnWriteArrayList<v0>) toolbar.H.d) {
                        provider.a.u(menu);
                    }
                }
                toolbar.getClass();
                return;
        }
    }

    /**
     * Tag 3 first offers the item to the toolbar's own handler and, only if that declines, to the
     * toolbar's click listener; the result is true only when one of them consumed the item. Tag 4
     * only logs and, like all other tags, returns false.
     */
    @Override
    public boolean onMenuItemSelected(ActionMenu menu, MenuItem item) {
        switch (tag)
        {
            case 3:
            {
                androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener itemListener = ((ActionMenuView) value).B;
                if (itemListener != null) {
                    w0_2 toolbarCallback = ((w0_2) itemListener);
                    boolean isItemSelected;
                    if (!((Toolbar) toolbarCallback.c).H.y(item)) {
                        androidx.appcompat.widget.Toolbar.OnMenuItemClickListener menuItemClickListener = ((Toolbar) toolbarCallback.c).J;
                        // The toolbar's click listener (app.menu.MenuItemListener: tag 18 the
                        // conversion screen, any other tag the item detail dialog) handles it.
                        isItemSelected = menuItemClickListener != null && menuItemClickListener.onMenuItemClick(item);
                    } else {
                        isItemSelected = true;
                    }
                    if (isItemSelected) {
                        return true;
                    }
                }
                return false;
            }
            case 4:
                Logger.notifyMenuItemSelected(((z_2) value).e);
                return false;
            default:
                return false;
        }
    }

    /**
     * Releases the provider client taken in the Uri constructor; a holder whose client was never
     * acquired closes as a no-op.
     */
    @Override
    public void close() {
        ContentProviderClient closeable = (ContentProviderClient) value;
        if (closeable != null) {
            closeable.release();
        }
    }

    /**
     * Runs the query with the fixed selection "query = ?", so selectionArgs must hold exactly the
     * one value bound to that placeholder. Null comes back both when there is no client and when
     * the provider process fails with a RemoteException, so callers must handle null in either
     * case.
     */
    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient closeable = (ContentProviderClient) value;
        if (closeable == null) {
            return null;
        }
        try {
            return closeable.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * The argument must be an ItemState; its stored priority is returned unchanged.
     */
    @Override
    public int getPriority(Object item) {
        ItemState cachedItem = (ItemState) item;
        return cachedItem.priority;
    }

    /**
     * The argument must be an ItemState; its enabled flag is returned unchanged.
     */
    @Override
    public boolean isEnabled(Object item) {
        ItemState cachedItem = (ItemState) item;
        return cachedItem.enabled;
    }

    /**
     * The billing response code is read from the returned intent and forwarded, with the intent's
     * extras, to the activity's receiver if one is set. A warning is logged unless the result is
     * RESULT_OK (-1) and the response code is 0; for example, a cancelled dialog with resultCode 0
     * is logged. The activity is finished in every case.
     */
    @Override
    public void onResult(Object result) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.value;
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        int responseCode = zzb.zze(data, "ProxyBillingActivityV2").a;
        ResultReceiver receiver = activity.x;
        if (receiver != null) {
            receiver.send(responseCode, data == null ? null : data.getExtras());
        }
        int resultCode = activityResult.getResultCode();
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2",
                    String.format("External offer dialog finished with resultCode: %s and billing's responseCode: %s",
                    Integer.valueOf(resultCode), Integer.valueOf(responseCode)));
        }
        activity.finish();
    }

    /**
     * Tag 23 replies success with the container's module id to its pending message, unless value
     * is an AdModule. Tag 25 counts down outstanding requests. Any other tag, for a module not yet
     * initialized, records the live sessions under "ads_to_restore" in the module info.
     */
    public void restoreAdSessions()
    {
        switch (tag)
        {
            case 23:
            {
                if (!(((AdContainer) value) instanceof AdModule)) {
                    JsonObjectWrapper message = new JsonObjectWrapper();
                    AdContainer videoContainer = (AdContainer) value;
                    JsonUtils.putBoolean(message, "success", true);
                    JsonUtils.putInt(videoContainer.getModuleId(), message, "id");
                    AdEvent msg = ((AdContainer) value).getMessage();
                    if (msg != null) {
                        msg.reply(message).send();
                    }
                }
                return;
            }
            case 25:
            {
                AdManager launcher = (AdManager) value;
                // Pre-decrement so the call that finishes the last pending request sees zero; with
                // 3 pending, only the third call runs onRequestsFinished.
                int nRPC = --launcher.pendingCount;
                if (nRPC == 0) {
                    launcher.onRequestsFinished();
                }
                return;
            }
            default:
            {
                AdModule module = (AdModule) value;
                if (!module.getModuleInitialized()) {
                    // A tag-22 holder serves as the array builder, so each session added below
                    // goes through the locked addJsonObject.
                    TaggedHolder taggedHolder = new TaggedHolder(22);
                    r3_2 adsSessionService = AdServices.get().getSessionController();
                    adsSessionService.getClass();
                    // Sessions are filtered into a list first; states 4, 5 and 6 are left out, and
                    // every other state is restored.
                    ArrayList<AdSessionInfo> activeSessions = new ArrayList();
                    for (AdSessionInfo session : ((ConcurrentHashMap<String, AdSessionInfo>) adsSessionService.c).values()) {
                        if (!(session.state == 4 || session.state == 5 || session.state == 6)) {
                            activeSessions.add(session);
                        }
                    }
                    for (AdSessionInfo session : activeSessions) {
                        JsonObjectWrapper info = new JsonObjectWrapper();
                        JsonUtils.putString(info, "ad_session_id", session.sessionId);
                        String adId = session.adId;
                        // A missing ad id is written as an empty string, so every entry carries an
                        // "ad_id" key.
                        if (adId == null) {
                            adId = "";
                        }
                        JsonUtils.putString(info, "ad_id", adId);
                        JsonUtils.putString(info, "zone_id", session.zoneId);
                        JsonUtils.putString(info, "ad_request_id", session.requestId);
                        taggedHolder.addJsonObject(info);
                    }
                    JsonUtils.putArray(module.getInfo(), "ads_to_restore", taggedHolder);
                }
            }
        }
    }

    /**
     * Acts only for an initialized session and a main-frame request. The session's redirect URL is
     * preferred over the request URL, the result is opened with ACTION_VIEW, a redirect event is
     * sent with the parent's module id (or 0 when there is no parent), and tracking for the
     * session is stopped. Returning false lets the WebView load the request itself.
     */
    public boolean handleUrlLoading(WebResourceRequest request) {
        AdSession session = (AdSession) this.value;
        if (session.getModuleInitialized() && request != null && request.isForMainFrame()) {
            String redirectUrl = AdSession.getRedirectUrl(session);
            Uri uri;
            if (redirectUrl == null) {
                uri = null;
            } else {
                uri = Uri.parse(redirectUrl);
            }
            if (uri == null) {
                uri = request.getUrl();
            }
            if (uri != null) {
                ThreadUtils.launchIntent(new Intent("android.intent.action.VIEW", uri), false);
                JsonObjectWrapper info = new JsonObjectWrapper();
                JsonUtils.putString(info, "url", uri.toString());
                JsonUtils.putString(info, "ad_session_id", session.getAdSessionId());
                AdViewContainer parentContainer = session.getParentContainer();
                new AdEvent(parentContainer != null ? parentContainer.moduleId : 0, info,
                        "WebView.redirect_detected").send();
                AdTracker tracker = AdServices.get().getTracker();
                tracker.stopTracking(session.getAdSessionId());
                AdTracker.clearTracking(session.getAdSessionId());
            } else {
                Logger.log(0, 0,
                        "shouldOverrideUrlLoading called with null request url, with ad id: "
                        + session.getAdId(), true);
            }
            // True is returned even when no URL was found and only a log entry was made, so the
            // WebView does not load that frame.
            return true;
        }
        return false;
    }

    /**
     * The add, read, search and copy methods of the array role all lock the JSONArray itself, so
     * calls from different threads do not interleave on it.
     */
    public void addJsonObject(JsonObjectWrapper jsonObject) {
        synchronized ((JSONArray) value) {
            ((JSONArray) value).put(jsonObject.json);
        }
    }

    public void addString(String value) {
        synchronized ((JSONArray) this.value) {
            ((JSONArray) this.value).put(value);
        }
    }

    public void addInt(int intValue) {
        synchronized ((JSONArray) value) {
            ((JSONArray) value).put(intValue);
        }
    }

    /**
     * getStringAt takes the same lock again inside this block, which works because Java monitors
     * are reentrant. Elements are compared by their string form, so after addInt(5),
     * containsString("5") is true.
     */
    public boolean containsString(String string) {
        boolean contains = false;
        synchronized ((JSONArray) value) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                if (getStringAt(i).equals(string)) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    /**
     * An index past the end returns an empty string rather than throwing.
     */
    public String getStringAt(int index)
    {
        synchronized ((JSONArray) value) {
            return ((JSONArray) value).optString(index);
        }
    }

    /**
     * An index that is out of range or does not hold an object yields a new empty wrapper, so the
     * result is never null.
     */
    public JsonObjectWrapper getJsonObjectAt(int index)
    {
        JsonObjectWrapper jSONObjectWrapper;
        synchronized ((JSONArray) value) {
            JSONObject tempObj = ((JSONArray) value).optJSONObject(index);
            jSONObjectWrapper = tempObj != null ? new JsonObjectWrapper(tempObj) : new JsonObjectWrapper();
        }
        return jSONObjectWrapper;
    }

    /**
     * The length is read and the loop runs under one lock, so the array cannot change size between
     * sizing the result and filling it.
     */
    public JsonObjectWrapper[] toJsonObjectArray()
    {
        JsonObjectWrapper[] outObjectWrappers;
        synchronized ((JSONArray) value) {
            outObjectWrappers = new JsonObjectWrapper[((JSONArray) value).length()];
            for (int i = 0; i < ((JSONArray) value).length(); i++)
                outObjectWrappers[i] = getJsonObjectAt(i);
        }

        return outObjectWrappers;
    }

    public int length() {
        return ((JSONArray) value).length();
    }

    /**
     * Tag 22 serializes the array under its lock, tag 27 delegates to the payload wrapper, and
     * other tags use the default object string.
     */
    @Override
    public String toString() {
        switch (tag)
        {
            case 22:
                synchronized (value) {
                    return ((JSONArray) value).toString();
                }
            case 27:
                return ((JsonObjectWrapper) value).toString();
            default:
                return super.toString();
        }
    }

    /**
     * A failed response only notifies the manager. Otherwise the body is parsed, stamped with the
     * SDK version and saved to storage; then the controller URL, its sha1 and the status are
     * copied onto the manager before its launch handling runs.
     */
    @Override
    public void onLaunchResponse(AdResponse launchResponse, AdEvent triggeringEvent, Map executed) {
        AdManager manager = ((AdManagerContainer) this.value).manager;
        if (!launchResponse.success) {
            manager.onLaunchFailed();
            return;
        }
        JsonObjectWrapper launchParams = JsonUtils.parse(launchResponse.body, "Parsing launch response");
        manager.getSdkInfo();
        JsonUtils.putString(launchParams, "sdkVersion", "4.8.0");
        JsonUtils.save(launchParams, ((String) manager.storage.path) + "026ae9c9824b3e483fa6c71fa88f57ae27816141");
        try {
            JsonObjectWrapper controller = launchParams.getObject("controller");
            manager.controllerUrl = controller.getString("url");
            manager.controllerSha1 = controller.getString("sha1");
            manager.status = launchParams.getString("status");
            manager.handleLaunchParams(launchParams);
            if (EventQueue.hasPending()) {
                EventQueue.flushPending();
            }
        } catch (Exception e) {
            // If any of those reads fails, the saved launch file is deleted so the stored copy is
            // not kept; failures of the delete itself are ignored.
            try {
                new File(((String) manager.storage.path) + "026ae9c9824b3e483fa6c71fa88f57ae27816141").delete();
            } catch (Exception e2) {

            }
        }
        // A "disable" status, or an empty controller URL or status, makes the launch invalid
        // unless AdModule.ignoreLaunchStatus is set; a disable status also deletes the stored
        // controller file and disables ads.
        boolean isLaunchValid = true;
        if (manager.status.equals("disable") && !AdModule.ignoreLaunchStatus) {
            try {
                new File(((String) manager.storage.path) + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5").delete();
            } catch (Exception e3) {

            }
            AdServices.get().getLogger().log(0, 1, "Launch server response with disabled status. Disabling AdColony until next launch.", true);
            AdControl.disable();
            isLaunchValid = false;
        } else {
            if ((manager.controllerUrl.equals("") || manager.status.equals("")) && !AdModule.ignoreLaunchStatus) {
                Logger.log(0, 0, "Missing controller status or URL. Disabling AdColony until next launch.", true);
                isLaunchValid = false;
            }
        }
        if (!isLaunchValid) {
            // An invalid launch shuts the manager down only when no controller is loaded yet; an
            // already loaded controller keeps running.
            if (!manager.controllerLoaded) {
                AdServices.get().getLogger().log(0, 0, "Incomplete or disabled launch server response. Disabling AdColony until next launch.", false);
                manager.shutdown();
                return;
            }
            return;
        }
        boolean downloadController = true;
        // A loaded controller is downloaded again only when the new sha1 differs from the previous
        // launch's; for example, a previous "ab" and a new "ab" skip the download.
        if (manager.controllerLoaded) {
            JsonObjectWrapper parsedController = manager.lastLaunchParams;
            if (parsedController != null && parsedController.getObject("controller").getString("sha1").equals(launchParams.getObject("controller").getString("sha1"))) {
                downloadController = false;
            } else {
                Logger.log(0, 1, "Controller sha1 does not match, downloading new controller.", true);
            }
        }
        if (downloadController) {
            JsonObjectWrapper controllerInfo = new JsonObjectWrapper();
            JsonUtils.putString(controllerInfo, "url", manager.controllerUrl);
            JsonUtils.putString(controllerInfo, "filepath", ((String) manager.storage.path) + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
            // The download goes through the manager's web services as a "WebServices.download"
            // event, writing to the stored controller path and handing completion to
            // ControllerDownloadTask.
            manager.webServices.submit(new AdResponse(new AdEvent(0, controllerInfo, "WebServices.download"), new ControllerDownloadTask(manager)));
        }
        // Stored even when no download happens, so the next launch compares its sha1 against this
        // response.
        manager.lastLaunchParams = launchParams;
    }
    /**
     * Uses the "payload" object of the passed JSON, or an empty object when json is null, and
     * stamps it with the current time as "heartbeatLastTimestamp".
     */
    public TaggedHolder(JsonObjectWrapper json) {
        this.tag = 27;
        this.value = json != null ? json.getObject("payload") : new JsonObjectWrapper();
        JsonUtils.putString((JsonObjectWrapper) this.value, "heartbeatLastTimestamp", DateFormats.TIMESTAMP.format(new Date()));
    }
    public TaggedHolder(ViewContainer container, GestureDetector.OnGestureListener listener)
    {
        this(container, listener, null);
    }
    public TaggedHolder(JsonObjectWrapper json, int dispatch)
    {
        this(json);
    }
    /**
     * Parsing happens before delegating, so malformed text throws JSONException and no holder is
     * built.
     */
    public TaggedHolder(String jsonArrayString) throws JSONException {
        this(new JSONArray(jsonArrayString));
    }
    /**
     * value must be a URL. The body is sent gzip-compressed, matching the Content-Encoding header,
     * as a JSON POST.
     */
    public void postJson(String postBody) throws IOException {
        DataOutputStream os = null;
        HttpURLConnection con = null;
        OutputStream out = null;
        boolean success = false;
        try {
            con = (HttpURLConnection) ((URL) value).openConnection();
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Encoding", "gzip");
            con.setRequestProperty("Content-Type", "application/json");
            con.setDoInput(true);
            con.setDoOutput(true);
            out = new GZIPOutputStream(con.getOutputStream());
            os = new DataOutputStream(out);
            os.write(postBody.getBytes(Charsets.DEFAULT));
            // Closing here writes the gzip trailer and ends the request body before the response
            // code is read; without it the server would get a truncated stream.
            os.close();
            success = true;
            // Reading the response code makes the connection send the request and wait for the
            // reply.
            con.getResponseCode();
            out.close();
        } finally {
            // On a failed write, the data stream is closed here, since the close inside the try
            // did not run.
            if (os != null && !success) {
                os.close();
            }
            if (out != null) {
                out.close();
            }
            if (con != null) {
                // The input stream is got only once the body was written, so a failed write keeps
                // its own exception; it throws on an error status, and the connection is
                // disconnected either way.
                try {
                    InputStream is = success ? con.getInputStream() : null;
                    if (is != null) {
                        is.close();
                    }
                } finally {
                    con.disconnect();
                }
            }
        }
    }
}

package app.ads.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.r3_2;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;

import dialogs.DialogController;
import errors.ErrorCode;
import files.FileManager;
import heartbeat.HeartbeatReply;
import jsonarray.JsonArrayWrapper;
import app.ads.view.JsonUtils;
import lists.ListHolder;
import app.logging.Logger;
import mediation.SignalCollector;
import results.ResultSink;
import app.services.AdServices;
import signals.SignalHolder;
import strings.Strings;

/**
 * One Runnable covers many unrelated jobs: run() switches on type and casts obj2 and obj to the
 * classes that case expects. A task built with a type that does not match its objects fails with a
 * ClassCastException when run, not when built.
 */
public class ActionTask implements Runnable {
    // selects the action performed by run()
    public final int type;
    /**
     * run() calls this the target: the receiver, listener or holder the case acts on.
     */
    public final Object obj2;
    /**
     * run() calls this the argument: usually the incoming message, string or context handed to the
     * target.
     */
    public final Object obj;

    /**
     * Parameter order is type, target, argument. The other constructor takes argument, target,
     * type, so callers must match the overload they use.
     */
    public ActionTask(int type, Object obj2, Object obj) {
        this.type = type;
        this.obj2 = obj2;
        this.obj = obj;
    }

    @Override
    public final void run() {
        Object target = this.obj2;
        Object argument = this.obj;
        switch (this.type) {
            case 0:
                try {
                    // Listeners are looked up by message type (the argument). The target string is
                    // the message body.
                    CustomMessageListener listener = (CustomMessageListener) AdServices.getSession().customMessageListeners.get((String) argument);
                    if (listener != null) {
                        listener.onCustomMessage(new CustomMessage((String) argument, (String) target));
                    }
                } catch (RuntimeException e) {
                    // failures inside the listener are ignored
                }
                return;
            case 1: {
                String signal = (String) argument;
                // An empty signal goes to onEmptySignal instead of onSuccess. A null signal throws
                // a NullPointerException here.
                boolean empty = signal.isEmpty();
                SignalHolder holder = (SignalHolder) target;
                if (!empty) {
                    ((SignalCallbacks) ((SignalCollector) holder.collector).callbacks).onSuccess(signal);
                } else {
                    ((SignalCollector) holder.collector).onEmptySignal();
                }
                return;
            }
            case 2: {
                LookupCallback callback = (LookupCallback) target;
                // The lookup result is discarded here. The callback only learns that the lookup
                // has returned.
                AdSdk.lookup((String) argument);
                callback.onLookupDone();
                return;
            }
            case 3:
                ((ResultSink) target).accept(AdSdk.lookup((String) argument));
                return;
            case 4: {
                VideoPlayerView videoPlayerView = (VideoPlayerView) target;
                videoPlayerView.progressView = new CircleProgressView(videoPlayerView, (Context) argument);
                // Worked size: scale 2.5 gives a 10-pixel square. With a layout height of 500 the
                // top margin is 490, which puts the indicator at the bottom-left corner.
                int size = (int) (videoPlayerView.scale * 4.0F);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
                AdLayout adSession = videoPlayerView.session;
                layoutParams.setMargins(0, adSession.height - (int) (videoPlayerView.scale * 4.0F), 0, 0);
                layoutParams.gravity = 0;
                adSession.addView(videoPlayerView.progressView, layoutParams);
                return;
            }
            case 5: {
                AdLayout container = ((SessionAction) target).session;
                SettingsSource message = (SettingsSource) argument;
                JsonObjectWrapper json = message.obj2;
                int id = json.getIntOrZero("id");
                boolean isModule = json.getBoolean("is_module");
                AdSession session = AdServices.getSession();
                AdWebView adWebView;
                if (isModule) {
                    // A module WebView is not created here. It must already exist in the session's
                    // modules under module_id, and a missing one ends the request through
                    // onWebView.
                    adWebView = (AdWebView) session.modules.get(json.getIntOrZero("module_id"));
                    if (adWebView == null) {
                        Logger.log(0, 0, "Module WebView created with invalid id", false);
                        adWebView = null;
                        container.onWebView(adWebView, ErrorCode.OTHER);
                        return;
                    }
                    adWebView.attach(message, id, container);
                    adWebView.show();
                } else {
                    try {
                        adWebView = AdWebView.create(container.context, message, id, container);
                    } catch (RuntimeException e) {
                        String error = e.toString() + ": during WebView initialization.";
                        String logMessage = error + " Disabling AdColony.";
                        AdServices.getSession().getLogger().log(0, 0, logMessage, false);
                        // A WebView construction failure disables the whole SDK, not just this
                        // layout.
                        AdSdk.disable();
                        adWebView = null;
                        container.onWebView(adWebView, ErrorCode.OTHER);
                        return;
                    }
                }
                // The same id keys both maps. The destroy case removes from both and removes the
                // view only if both held an entry.
                container.modules.put(id, adWebView);
                container.views.put(id, adWebView);
                JsonObjectWrapper info = new JsonObjectWrapper();
                JsonUtils.putInt(adWebView.getWebViewModuleId(), info, "module_id");
                if (adWebView instanceof MraidWebView) {
                    // mraid_module_id is added only for MRAID WebViews. Other replies carry
                    // module_id alone.
                    JsonUtils.putInt(((MraidWebView) adWebView).getAdcModuleId(), info, "mraid_module_id");
                }
                message.reply(info).send();
                container.onWebView(adWebView, ErrorCode.OTHER);
                return;
            }
            case 6: {
                AdLayout container = ((SessionAction) target).session;
                SettingsSource message = (SettingsSource) argument;
                int id = message.obj2.getIntOrZero("id");
                AdSession session = AdServices.getSession();
                // Both maps are cleared for this id even when only one of them had an entry.
                View view = (View) container.views.remove(Integer.valueOf(id));
                AdWebView removed = (AdWebView) container.modules.remove(Integer.valueOf(id));
                if (removed != null && view != null) {
                    if (removed instanceof MessageCallback) {
                        Heartbeat heartbeat = session.getHeartbeat();
                        MessageCallback messageCallback = (MessageCallback) removed;
                        // Views that take messages are also unregistered from the heartbeat by
                        // their module id.
                        heartbeat.remove(((AdContainer) messageCallback).getAdcModuleId());
                    }
                    container.removeView(removed);
                } else {
                    session.getSessions();
                    String idText = "" + id;
                    r3_2.b(message.origin, idText);
                }
                return;
            }
            case 7: {
                AdContainer adContainer = (AdContainer) target;
                if (adContainer.getEnableMessages()) {
                    // argument is inserted into the script unescaped, so it must already be a
                    // valid JavaScript expression. moduleId is passed as a quoted string.
                    adContainer.evaluate("NativeLayer.dispatch_messages(ADC3_update(" + (String) argument + "), '" + adContainer.moduleId + "');");
                }
                return;
            }
            case 8: {
                // the looked-up entry is not used further
                AdSessionInfo sessionInfo = (AdSessionInfo) ((ConcurrentHashMap) ((SessionHolder) target).manager.c).get(((SettingsSource) argument).obj2.getStringOrEmpty("id"));
                return;
            }
            case 9: {
                // the looked-up entry is not used further
                AdSessionInfo sessionInfo = (AdSessionInfo) ((ConcurrentHashMap) ((SessionHolder) target).manager.c).get(((SettingsSource) argument).obj2.getStringOrEmpty("id"));
                return;
            }
            case 10: {
                r3_2 sessionManager = ((SessionHolder) target).manager;
                SettingsSource message = (SettingsSource) argument;
                Context context = AdServices.context;
                // With no application context nothing is built and no reply is sent.
                if (context != null) {
                    JsonObjectWrapper json = message.obj2;
                    String sessionId = json.getStringOrEmpty("ad_session_id");
                    AdLayout adSession = new AdLayout(context.getApplicationContext(), sessionId);
                    adSession.bitmaps = new HashMap<>();
                    adSession.containers = new HashMap<>();
                    adSession.modules = new HashMap<>();
                    adSession.texts = new HashMap<>();
                    adSession.images = new HashMap<>();
                    adSession.buttons = new HashMap<>();
                    adSession.views = new HashMap<>();
                    adSession.actions = new ArrayList<>();
                    adSession.actionNames = new ArrayList<>();
                    JsonObjectWrapper settings = message.obj2;
                    if (settings.getBoolean("transparent")) {
                        adSession.setBackgroundColor(0);
                    }
                    adSession.id = settings.getIntOrZero("id");
                    adSession.width = settings.getIntOrZero("width");
                    adSession.height = settings.getIntOrZero("height");
                    adSession.moduleId = settings.getIntOrZero("module_id");
                    adSession.viewabilityEnabled = settings.getBoolean("viewability_enabled");
                    adSession.isVideo = adSession.id == 1;
                    AdSession session = AdServices.getSession();
                    // Only when both sizes are 0 does the layout take the screen rect for its
                    // orientation. Otherwise the given size becomes its explicit layout params.
                    if (adSession.width == 0 && adSession.height == 0) {
                        boolean landscape = adSession.isLandscape;
                        session.getScreen();
                        Rect rect;
                        if (landscape) {
                            rect = PendingLoad.getLandscapeRect();
                        } else {
                            rect = PendingLoad.getPortraitRect();
                        }
                        adSession.width = rect.width();
                        adSession.height = rect.height();
                    } else {
                        adSession.setLayoutParams(new FrameLayout.LayoutParams(adSession.width, adSession.height));
                    }
                    // actions and actionNames are filled in the same order, so index i in one
                    // matches index i in the other. The SessionAction type number 0 to 7 follows
                    // the same order as the handler names.
                    ArrayList actions = adSession.actions;
                    SessionAction sessionAction = new SessionAction(adSession, 0);
                    AdServices.registerHandler("VideoView.create", sessionAction);
                    actions.add(sessionAction);
                    ArrayList actions2 = adSession.actions;
                    SessionAction sessionAction2 = new SessionAction(adSession, 1);
                    AdServices.registerHandler("VideoView.destroy", sessionAction2);
                    actions2.add(sessionAction2);
                    ArrayList actions3 = adSession.actions;
                    SessionAction sessionAction3 = new SessionAction(adSession, 2);
                    AdServices.registerHandler("WebView.create", sessionAction3);
                    actions3.add(sessionAction3);
                    ArrayList actions4 = adSession.actions;
                    SessionAction sessionAction4 = new SessionAction(adSession, 3);
                    AdServices.registerHandler("WebView.destroy", sessionAction4);
                    actions4.add(sessionAction4);
                    ArrayList actions5 = adSession.actions;
                    SessionAction sessionAction5 = new SessionAction(adSession, 4);
                    AdServices.registerHandler("TextView.create", sessionAction5);
                    actions5.add(sessionAction5);
                    ArrayList actions6 = adSession.actions;
                    SessionAction sessionAction6 = new SessionAction(adSession, 5);
                    AdServices.registerHandler("TextView.destroy", sessionAction6);
                    actions6.add(sessionAction6);
                    ArrayList actions7 = adSession.actions;
                    SessionAction sessionAction7 = new SessionAction(adSession, 6);
                    AdServices.registerHandler("ImageView.create", sessionAction7);
                    actions7.add(sessionAction7);
                    ArrayList actions8 = adSession.actions;
                    SessionAction sessionAction8 = new SessionAction(adSession, 7);
                    AdServices.registerHandler("ImageView.destroy", sessionAction8);
                    actions8.add(sessionAction8);
                    adSession.actionNames.add("VideoView.create");
                    adSession.actionNames.add("VideoView.destroy");
                    adSession.actionNames.add("WebView.create");
                    adSession.actionNames.add("WebView.destroy");
                    adSession.actionNames.add("TextView.create");
                    adSession.actionNames.add("TextView.destroy");
                    adSession.actionNames.add("ImageView.create");
                    adSession.actionNames.add("ImageView.destroy");
                    adSession.videoView = new VideoView(adSession.context);
                    // 8 is View.GONE. The video view is part of the hierarchy but takes no space
                    // until shown.
                    adSession.videoView.setVisibility(8);
                    adSession.addView(adSession.videoView);
                    adSession.setClipToPadding(false);
                    if (adSession.viewabilityEnabled) {
                        boolean advanced = message.obj2.getBoolean("advanced_viewability");
                        // Viewability tracking starts 200 ms later, only when enabled in the
                        // message.
                        ThreadUtils.postDelayed(new ViewabilityTask(0, adSession, advanced), 200L);
                    }
                    ((HashMap) sessionManager.b).put(sessionId, adSession);
                    // This reads width from the message, not adSession.width, which may already
                    // hold the screen width from the full-size branch.
                    if (json.getIntOrZero("width") == 0) {
                        AdSessionInfo adSessionInfo = (AdSessionInfo) ((ConcurrentHashMap) sessionManager.c).get(sessionId);
                        if (adSessionInfo == null) {
                            r3_2.b(message.origin, sessionId);
                            return;
                        }
                        adSessionInfo.session = adSession;
                    } else {
                        // A layout with an explicit width is never treated as video, whatever its
                        // id.
                        adSession.isVideo = false;
                    }
                    JsonObjectWrapper result = new JsonObjectWrapper();
                    JsonUtils.putBoolean(result, "success", true);
                    message.reply(result).send();
                }
                return;
            }
            case 11: {
                r3_2 sessionManager = ((SessionHolder) target).manager;
                SettingsSource message = (SettingsSource) argument;
                String sessionId = message.obj2.getStringOrEmpty("ad_session_id");
                AdLayout adSession = (AdLayout) ((HashMap) sessionManager.b).get(sessionId);
                if (adSession == null) {
                    r3_2.b(message.origin, sessionId);
                } else {
                    sessionManager.d(adSession);
                }
                return;
            }
            case 12: {
                JsonObjectWrapper info = AdServices.getSession().getDeviceInfo().info;
                JsonObjectWrapper request = new JsonObjectWrapper();
                JsonUtils.putString(info, "os_name", "android");
                // m_origin 0 and the post-incremented nextId give each controller-create message
                // its own id on this heartbeat.
                JsonUtils.putString(request, "filepath", (String) AdServices.getSession().getFileSystem().path + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
                JsonUtils.putObject(request, "info", info);
                JsonUtils.putInt(0, request, "m_origin");
                JsonUtils.putInt(((Heartbeat) target).nextId++, request, "m_id");
                JsonUtils.putString(request, "m_type", "Controller.create");
                SettingsSource message = new SettingsSource(request);
                try {
                    Context context = (Context) argument;
                    // Launch failures disable the SDK, as WebView creation failures do.
                    new ControllerActivity(context, message).launch();
                } catch (RuntimeException e) {
                    String error = e.toString() + ": during WebView initialization.";
                    String logMessage = error + " Disabling AdColony.";
                    AdServices.getSession().getLogger().log(0, 0, logMessage, false);
                    AdSdk.disable();
                }
                return;
            }
            case 13:
                ((AdSession) target).queue.enqueue(new ControllerTask((SettingsSource) argument));
                return;
            case 14: {
                JsonObjectWrapper payload = new JsonObjectWrapper();
                JsonObjectWrapper event = new JsonObjectWrapper();
                IabSession iabSession = (IabSession) target;
                JsonUtils.putInt(iabSession.sessionType, event, "session_type");
                JsonUtils.putString(event, "session_id", iabSession.sessionId);
                JsonUtils.putString(event, "event", (String) argument);
                JsonUtils.putString(payload, "type", "iab_hook");
                JsonUtils.putString(payload, "message", event.toString());
                new SettingsSource(0, payload, "CustomMessage.controller_send").send();
                return;
            }
            case 15:
                ((ReplyTask) target).message.reply((JsonObjectWrapper) argument).send();
                return;
            case 16: {
                DialogController dialogController = (DialogController) target;
                // The flag is set before show() so it is already true while the dialog is being
                // displayed.
                dialogController.shown = true;
                dialogController.dialog = ((AlertDialog.Builder) argument).show();
                return;
            }
            case 17:
                ((List) ((ListHolder) target).items).add((ListItem) argument);
                return;
            case 18:
                ((ControllerActivity) argument).start();
                ((AdSession) target).getLogger().flush();
                return;
            case 19: {
                ModuleEventListener listener = (ModuleEventListener) target;
                SettingsSource message = (SettingsSource) argument;
                JsonObjectWrapper json = message.obj2;
                String filepath = json.getStringOrEmpty("filepath");
                String data = json.getStringOrEmpty("data");
                // Any encoding other than the exact string "utf8" is passed as utf8 false.
                boolean utf8 = json.getStringOrEmpty("encoding").equals("utf8");
                // Each file case prepares the file system first and releases the listener's
                // controller after replying, on success and failure alike.
                AdServices.getSession().getFileSystem().prepare();
                JsonObjectWrapper reply = new JsonObjectWrapper();
                try {
                    FileManager.writeToFile(filepath, data, utf8);
                    JsonUtils.putBoolean(reply, "success", true);
                    message.reply(reply).send();
                } catch (IOException e) {
                    JsonUtils.putBoolean(reply, "success", false);
                    message.reply(reply).send();
                }
                FileManager.release(listener.controller);
                return;
            }
            case 20: {
                SettingsSource message = (SettingsSource) argument;
                File file = new File(message.obj2.getStringOrEmpty("filepath"));
                ModuleEventListener listener = (ModuleEventListener) target;
                AdServices.getSession().getFileSystem().prepare();
                JsonObjectWrapper reply = new JsonObjectWrapper();
                JsonUtils.putBoolean(reply, "success", FileManager.deleteFile(file));
                message.reply(reply).send();
                FileManager.release(listener.controller);
                return;
            }
            case 21: {
                ModuleEventListener listener = (ModuleEventListener) target;
                SettingsSource message = (SettingsSource) argument;
                String filepath = message.obj2.getStringOrEmpty("filepath");
                AdServices.getSession().getFileSystem().prepare();
                JsonObjectWrapper reply = new JsonObjectWrapper();
                // File.list returns null when the path is not a readable directory, and that
                // becomes success false.
                String[] names = new File(filepath).list();
                if (names != null) {
                    JsonArrayWrapper entries = JsonUtils.newArray();
                    for (String name : names) {
                        JsonObjectWrapper entry = new JsonObjectWrapper();
                        JsonUtils.putString(entry, "filename", name);
                        // Each entry reports whether the child path is a directory, so the caller
                        // can recurse.
                        JsonUtils.putBoolean(entry, "is_folder", new File(Logger.concat(filepath, name)).isDirectory());
                        entries.add(entry);
                    }
                    JsonUtils.putBoolean(reply, "success", true);
                    JsonUtils.putArray(reply, "entries", entries);
                } else {
                    JsonUtils.putBoolean(reply, "success", false);
                }
                message.reply(reply).send();
                FileManager.release(listener.controller);
                return;
            }
            case 22: {
                ModuleEventListener listener = (ModuleEventListener) target;
                SettingsSource message = (SettingsSource) argument;
                JsonObjectWrapper json = message.obj2;
                String filepath = json.getStringOrEmpty("filepath");
                String encoding = json.getStringOrEmpty("encoding");
                boolean utf8 = encoding != null && encoding.equals("utf8");
                AdServices.getSession().getFileSystem().prepare();
                JsonObjectWrapper reply = new JsonObjectWrapper();
                try {
                    StringBuilder contents = FileManager.readFromFile(filepath, utf8);
                    JsonUtils.putBoolean(reply, "success", true);
                    JsonUtils.putString(reply, "data", contents.toString());
                    message.reply(reply).send();
                } catch (IOException e) {
                    JsonUtils.putBoolean(reply, "success", false);
                    message.reply(reply).send();
                }
                FileManager.release(listener.controller);
                return;
            }
            case 23: {
                ModuleEventListener listener = (ModuleEventListener) target;
                SettingsSource message = (SettingsSource) argument;
                JsonObjectWrapper json = message.obj2;
                String filepath = json.getStringOrEmpty("filepath");
                String newFilepath = json.getStringOrEmpty("new_filepath");
                AdServices.getSession().getFileSystem().prepare();
                JsonObjectWrapper reply = new JsonObjectWrapper();
                try {
                    // renameTo reports failure by returning false, so a failed move normally
                    // reaches the first false branch, not the catch.
                    if (new File(filepath).renameTo(new File(newFilepath))) {
                        JsonUtils.putBoolean(reply, "success", true);
                    } else {
                        JsonUtils.putBoolean(reply, "success", false);
                    }
                    message.reply(reply).send();
                } catch (Exception e) {
                    JsonUtils.putBoolean(reply, "success", false);
                    message.reply(reply).send();
                }
                FileManager.release(listener.controller);
                return;
            }
            case 24: {
                ModuleEventListener listener = (ModuleEventListener) target;
                SettingsSource message = (SettingsSource) argument;
                String filepath = message.obj2.getStringOrEmpty("filepath");
                AdServices.getSession().getFileSystem().prepare();
                JsonObjectWrapper reply = new JsonObjectWrapper();
                try {
                    // A missing file still replies with success true and result false. success
                    // false means the check itself threw.
                    JsonUtils.putBoolean(reply, "result", new File(filepath).exists());
                    JsonUtils.putBoolean(reply, "success", true);
                    message.reply(reply).send();
                } catch (Exception e) {
                    JsonUtils.putBoolean(reply, "result", false);
                    JsonUtils.putBoolean(reply, "success", false);
                    message.reply(reply).send();
                    e.printStackTrace();
                }
                FileManager.release(listener.controller);
                return;
            }
            case 25: {
                ModuleEventListener listener = (ModuleEventListener) target;
                SettingsSource message = (SettingsSource) argument;
                JsonObjectWrapper json = message.obj2;
                String filepath = json.getStringOrEmpty("filepath");
                AdServices.getSession().getFileSystem().prepare();
                JsonObjectWrapper reply = new JsonObjectWrapper();
                boolean sliced = false;
                try {
                    int offset = json.getIntOrZero("offset");
                    int size = json.getIntOrZero("size");
                    boolean gunzip = json.getBoolean("gunzip");
                    String outputPath = json.getStringOrEmpty("output_filepath");
                    // offset and size cut the raw file bytes. When gunzip is set they must bound
                    // the compressed stream, because decompression wraps the cut stream.
                    InputStream stream = new RangeInputStream(new FileInputStream(filepath), offset, size);
                    try {
                        if (gunzip) {
                            // stream is reassigned, so the finally block closes the gzip wrapper,
                            // and closing that closes the range stream and the file under it.
                            stream = new GZIPInputStream(stream, 1024);
                        }
                        if (outputPath.equals("")) {
                            // no output file: return the bytes as an ISO-8859-1 string
                            StringBuilder builder = new StringBuilder(stream.available());
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = stream.read(buffer, 0, 1024);
                                if (read < 0) {
                                    break;
                                }
                                // ISO-8859-1 maps each byte to exactly one char, so
                                // builder.length() below equals the number of bytes read. For
                                // example, 300 bytes give size 300.
                                builder.append(new String(buffer, 0, read, "ISO-8859-1"));
                            }
                            JsonUtils.putInt(builder.length(), reply, "size");
                            JsonUtils.putString(reply, "data", builder.toString());
                        } else {
                            try (FileOutputStream output = new FileOutputStream(outputPath)) {
                                byte[] buffer = new byte[1024];
                                int total = 0;
                                while (true) {
                                    int read = stream.read(buffer, 0, 1024);
                                    if (read < 0) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                    total += read;
                                }
                                JsonUtils.putInt(total, reply, "size");
                            }
                        }
                    } finally {
                        stream.close();
                    }
                    JsonUtils.putBoolean(reply, "success", true);
                    message.reply(reply).send();
                    // Set only after the success reply is sent. Any IOException (silently) or
                    // OutOfMemoryError (which also disables the session) leads to the single
                    // failure reply below.
                    sliced = true;
                } catch (IOException e) {
                } catch (OutOfMemoryError e) {
                    AdServices.getSession().getLogger().log(0, 0, "Out of memory error - disabling AdColony.", false);
                    AdServices.getSession().disable();
                }
                if (!sliced) {
                    JsonUtils.putBoolean(reply, "success", false);
                    message.reply(reply).send();
                }
                FileManager.release(listener.controller);
                return;
            }
            case 26: {
                ModuleEventListener listener = (ModuleEventListener) target;
                SettingsSource message = (SettingsSource) argument;
                JsonObjectWrapper json = message.obj2;
                String filepath = json.getStringOrEmpty("filepath");
                String bundlePath = json.getStringOrEmpty("bundle_path");
                JsonArrayWrapper fileNames = JsonUtils.getArray(json, "bundle_filenames");
                AdServices.getSession().getFileSystem().prepare();
                JsonObjectWrapper reply = new JsonObjectWrapper();
                boolean handled = false;
                File bundle = new File(bundlePath);
                try (RandomAccessFile input = new RandomAccessFile(bundle, "r")) {
                    byte[] entryName = new byte[32];
                    input.readInt();
                    int fileCount = input.readInt();
                    JsonArrayWrapper fileSizes = new JsonArrayWrapper(22);
                    byte[] buffer = new byte[1024];
                    boolean extracted = true;
                    // entries of 44 bytes start at offset 8: 32-byte name, an unused int, data offset, data length
                    for (int i = 0; i < fileCount; i++) {
                        // Worked offset: entry 0 starts at byte 8, entry 2 at 2 * 44 + 8 = 96. The
                        // 8 bytes skipped before it are an int that is read and dropped, then the
                        // file count.
                        input.seek(i * 44 + 8);
                        input.read(entryName);
                        input.readInt();
                        int start = input.readInt();
                        int length = input.readInt();
                        // The size is recorded as soon as the entry header is read, before the
                        // output name is resolved.
                        fileSizes.addInt(length);
                        String outputPath;
                        try {
                            // Output names come by index from bundle_filenames and are appended to
                            // filepath as is, so filepath must end with a separator.
                            outputPath = filepath + ((JSONArray) fileNames.array).get(i);
                        } catch (JSONException e) {
                            String error = "Couldn't extract file name at index " + i
                                    + " unpacking ad unit bundle at " + bundlePath;
                            AdServices.getSession().getLogger().log(0, 0, error, false);
                            JsonUtils.putBoolean(reply, "success", false);
                            extracted = false;
                            break;
                        }
                        input.seek(start);
                        try (FileOutputStream output = new FileOutputStream(outputPath)) {
                            // Worked split: a length of 2500 copies two full 1024-byte blocks,
                            // then a 452-byte remainder.
                            int blocks = length / 1024;
                            int remainder = length % 1024;
                            for (int block = 0; block < blocks; block++) {
                                input.read(buffer, 0, 1024);
                                output.write(buffer, 0, 1024);
                            }
                            input.read(buffer, 0, remainder);
                            output.write(buffer, 0, remainder);
                        }
                    }
                    // The bundle file is deleted only when every entry got a name. After a name
                    // failure the reply still goes out, with success false and no file_sizes.
                    if (extracted) {
                        input.close();
                        bundle.delete();
                        JsonUtils.putBoolean(reply, "success", true);
                        JsonUtils.putArray(reply, "file_sizes", fileSizes);
                    }
                    message.reply(reply).send();
                    handled = true;
                } catch (IOException e) {
                    Logger.log(0, 0, Strings.concat("Failed to find or open ad unit bundle at path: ", bundlePath), true);
                } catch (OutOfMemoryError e) {
                    AdServices.getSession().getLogger().log(0, 0, "Out of memory error - disabling AdColony.", false);
                    AdServices.getSession().disable();
                }
                // handled is set only after the reply is sent. An IOException or OutOfMemoryError
                // therefore produces exactly one failure reply here instead.
                if (!handled) {
                    JsonUtils.putBoolean(reply, "success", false);
                    message.reply(reply).send();
                }
                FileManager.release(listener.controller);
                return;
            }
            case 27: {
                ModuleEventListener listener = (ModuleEventListener) target;
                SettingsSource message = (SettingsSource) argument;
                String filepath = message.obj2.getStringOrEmpty("filepath");
                AdServices.getSession().getFileSystem().prepare();
                JsonObjectWrapper reply = new JsonObjectWrapper();
                try {
                    // mkdir creates one level only. It returns false when the directory already
                    // exists or its parent is missing.
                    if (new File(filepath).mkdir()) {
                        JsonUtils.putBoolean(reply, "success", true);
                        message.reply(reply).send();
                    } else {
                        JsonUtils.putBoolean(reply, "success", false);
                        message.reply(reply).send();
                    }
                } catch (Exception e) {
                    JsonUtils.putBoolean(reply, "success", false);
                    message.reply(reply).send();
                }
                FileManager.release(listener.controller);
                return;
            }
            default: {
                ServiceManager serviceManager = (ServiceManager) target;
                // The timer reference is cleared on every run, even when the heartbeat is
                // rescheduled below.
                serviceManager.timer = null;
                if (AdServices.isRunning()) {
                    AdSession session = AdServices.getSession();
                    HeartbeatReply heartbeatReply = (HeartbeatReply) argument;
                    // An elapsed time of 0 with the heartbeat enabled counts as a timeout: it
                    // fires the timeout, logs the settings and the last reply, then cancels.
                    if (heartbeatReply.getElapsed() == 0L && session.heartbeat.enabled) {
                        session.fireTimeout();
                        StringBuilder builder = new StringBuilder("Controller heartbeat timeout occurred. ")
                                .append("Timeout set to: " + heartbeatReply.timeout + " ms. ")
                                .append("Interval set to: " + session.heartbeatInterval + " ms. ").append("Heartbeat last reply: ");
                        JsonArrayWrapper lastReply = (JsonArrayWrapper) serviceManager.heartbeatInfo;
                        Logger.log(0, 0, builder.append(lastReply != null ? lastReply.toString() : "null").toString(), true);
                    } else if (!session.paused) {
                        // Only a running, unpaused session with no timeout reschedules, and it
                        // returns before cancel(). A paused session falls through to cancel().
                        ThreadUtils.postDelayed((Runnable) serviceManager.task, session.heartbeatInterval);
                        return;
                    }
                    serviceManager.cancel();
                }
                return;
            }
        }
    }

    /**
     * Same fields as the first constructor, with argument first and type last.
     */
    public ActionTask(Object obj, Object obj2, int type) {
        this.type = type;
        this.obj = obj;
        this.obj2 = obj2;
    }
}

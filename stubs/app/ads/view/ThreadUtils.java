package app.ads.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.logging.Logger;
import app.services.AdServices;

/** Stand-in for AdColony's thread and small utility helpers (z0). */
public final class ThreadUtils {
    /** The background executor for work that must not run on the main thread. */
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 4, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    private ThreadUtils() {
    }

    /** Runs task now when called on the main thread, else posts it there. */
    public static boolean post(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
            return true;
        }
        return new Handler(Looper.getMainLooper()).post(task);
    }

    public static boolean postDelayed(Runnable task, long delayMillis) {
        return new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    public static String sha1(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /** Starts the intent from the SDK's context (as a new task when there is no activity). */
    public static boolean launchIntent(Intent intent, boolean chooser) {
        android.content.Context context = AdServices.context;
        if (context == null) {
            return false;
        }
        try {
            Intent launch = chooser ? Intent.createChooser(intent, null) : intent;
            if (!(context instanceof android.app.Activity)) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(launch);
            return true;
        } catch (Exception e) {
            Logger.log(0, 1, "Failed to start intent: " + e, true);
            return false;
        }
    }
}

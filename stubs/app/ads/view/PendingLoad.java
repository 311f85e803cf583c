package app.ads.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;

import sync.WaitSignal;

/**
 * Stand-in for AdColony's device info collector: the info known at once (baseInfo/staticInfo), and
 * two parts gathered in the background (firstInfo, secondInfo), each with a signal set when it
 * is in; state.ready once both are.
 */
public class PendingLoad {
    public final WaitSignal firstSignal = new WaitSignal();
    public final WaitSignal secondSignal = new WaitSignal();
    public final State state = new State();
    private final JsonObjectWrapper first = new JsonObjectWrapper();
    private final JsonObjectWrapper second = new JsonObjectWrapper();

    public static class State {
        public boolean ready;
    }

    private static Rect screen(boolean landscape) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return landscape ? new Rect(0, 0, longSide, shortSide) : new Rect(0, 0, shortSide, longSide);
    }

    public static Rect getLandscapeRect() {
        return screen(true);
    }

    public static Rect getPortraitRect() {
        return screen(false);
    }

    public JsonObjectWrapper baseInfo() {
        JsonObjectWrapper info = new JsonObjectWrapper();
        JsonUtils.putString(info, "os_name", "android");
        JsonUtils.putString(info, "os_version", Build.VERSION.RELEASE);
        JsonUtils.putString(info, "device_model", Build.MODEL);
        JsonUtils.putString(info, "manufacturer", Build.MANUFACTURER);
        JsonUtils.putString(info, "sdk_version", "4.8.0");
        return info;
    }

    public JsonObjectWrapper staticInfo() {
        return baseInfo();
    }

    public JsonObjectWrapper currentInfo() {
        return JsonUtils.merge(firstInfo(), secondInfo());
    }

    public JsonObjectWrapper firstInfo() {
        return first;
    }

    public JsonObjectWrapper secondInfo() {
        return second;
    }

    /** Enters a background part (1 or 2) and sets its signal. */
    public void complete(int part, JsonMessage info) {
        JsonObjectWrapper target = part == 1 ? first : second;
        synchronized (target.json) {
            for (java.util.Iterator<String> keys = info.json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                try {
                    target.json.put(key, info.json.opt(key));
                } catch (org.json.JSONException ignored) {
                    // a key read from a JSONObject is always accepted back
                }
            }
        }
        (part == 1 ? firstSignal : secondSignal).signal();
        state.ready = firstSignal.done && secondSignal.done;
    }
}

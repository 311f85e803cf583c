package app.logging;

import android.util.Log;

/**
 * Stand-in for AdColony's static logger (e0): log(kind, level, text, toConsole) with level 0 error,
 * 1 info, 2 debug, plus R8's outlined string join concat(a, b) = a + b.
 */
public final class Logger {
    public static final String TAG = "AdColony";

    private Logger() {
    }

    public static void log(int kind, int level, String message, boolean toConsole) {
        if (!toConsole && level > app.ads.view.LogConfig.level) {
            return;
        }
        switch (level) {
            case 0:
                Log.e(TAG, message);
                break;
            case 1:
                Log.i(TAG, message);
                break;
            default:
                Log.d(TAG, message);
                break;
        }
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Reports a menu item selection passed on unhandled (AppCompat's menu callback). */
    public static void notifyMenuItemSelected(Object callback) {
        Log.d(TAG, "menu item selected, not handled by " + callback);
    }
}

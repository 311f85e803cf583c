package app.multidex;

import android.content.Context;

/** Stand-in for R8's renamed androidx.multidex.MultiDex. */
public final class MultiDexHelper {
    private MultiDexHelper() {
    }

    public static void install(Context context) {
        androidx.multidex.MultiDex.install(context);
    }
}

package app.logging;

import android.util.Log;

/** Stand-in for a Timber-style tagged logger: forTag(tag).debug(message) logs at debug level. */
public final class TagLogger {
    private final String tag;

    private TagLogger(String tag) {
        this.tag = tag;
    }

    public static TagLogger forTag(String tag) {
        return new TagLogger(tag);
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}

package app.ads.view;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.logging.Logger;
import app.tagged.TaggedHolder;
import jsonarray.JsonArrayWrapper;

/**
 * Stand-in for AdColony's static JSON helpers (c0): puts that log instead of throwing, array
 * access, parse, save and merge.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static boolean putString(JsonMessage message, String key, String value) {
        try {
            message.putString(key, value);
            return true;
        } catch (JSONException e) {
            Logger.log(0, 0, "JSON error in putString(): " + e + " with key: " + key, true);
            return false;
        }
    }

    public static boolean putInt(int value, JsonMessage message, String key) {
        try {
            message.putInt(value, key);
            return true;
        } catch (JSONException e) {
            Logger.log(0, 0, "JSON error in putInteger(): " + e + " with key: " + key, true);
            return false;
        }
    }

    public static boolean putBoolean(JsonMessage message, String key, boolean value) {
        synchronized (message.json) {
            try {
                message.json.put(key, value);
                return true;
            } catch (JSONException e) {
                Logger.log(0, 0, "JSON error in putBoolean(): " + e + " with key: " + key, true);
                return false;
            }
        }
    }

    public static boolean putObject(JsonMessage message, String key, JsonMessage value) {
        try {
            message.putObject(value, key);
            return true;
        } catch (JSONException e) {
            Logger.log(0, 0, "JSON error in putObject(): " + e + " with key: " + key, true);
            return false;
        }
    }

    public static boolean putArray(JsonMessage message, String key, TaggedHolder array) {
        synchronized (message.json) {
            try {
                message.json.put(key, (JSONArray) array.value);
                return true;
            } catch (JSONException e) {
                Logger.log(0, 0, "JSON error in putArray(): " + e + " with key: " + key, true);
                return false;
            }
        }
    }

    public static JsonArrayWrapper newArray() {
        return new JsonArrayWrapper(22);
    }

    /** The array under key, or a new empty one when there is none. */
    public static JsonArrayWrapper getArray(JsonMessage message, String key) {
        synchronized (message.json) {
            JSONArray array = message.json.optJSONArray(key);
            return array != null ? new JsonArrayWrapper(array) : newArray();
        }
    }

    /** Parses text as a JSON object; on failure logs the error with context and gives an empty one. */
    public static JsonObjectWrapper parse(String text, String context) {
        try {
            return new JsonObjectWrapper(new JSONObject(text));
        } catch (JSONException | NullPointerException e) {
            Logger.log(0, 0, context + ": " + e, true);
            return new JsonObjectWrapper();
        }
    }

    /** Writes the message's text to the file at path. */
    public static boolean save(JsonMessage message, String path) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(path)), StandardCharsets.UTF_8)) {
            writer.write(message.toString());
            return true;
        } catch (IOException e) {
            Logger.log(0, 0, "IOException in JSON save(): " + e + " for path: " + path, true);
            return false;
        }
    }

    /** One object holding the fields of every message given, later ones winning. */
    public static JsonObjectWrapper merge(JsonMessage... messages) {
        JsonObjectWrapper merged = new JsonObjectWrapper();
        for (JsonMessage message : messages) {
            if (message == null) {
                continue;
            }
            synchronized (message.json) {
                for (Iterator<String> keys = message.json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    try {
                        merged.json.put(key, message.json.get(key));
                    } catch (JSONException e) {
                        Logger.log(0, 0, "JSON error in merge(): " + e + " with key: " + key, true);
                    }
                }
            }
        }
        return merged;
    }
}

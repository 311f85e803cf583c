/*
 * Wraps an org.json JSONObject with typed getters and setters, and locks on that object in all but
 * one method so callers on different threads take turns on it. Lookups come in two forms. The
 * strict forms throw JSONException when a key is missing or has the wrong type. The lenient forms
 * return an empty message, zero, a default, null or an empty string instead. Nested objects are
 * wrapped without copying, so a child message edits the same data its parent holds. Arrays are
 * returned as TaggedHolder instances.
 */
package app.ads.view;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tagged.TaggedHolder;

public class JsonMessage {

    /**
     * This object is both the data and the lock for every synchronized method. Code outside this
     * class that uses it directly does not hold that lock unless it synchronizes on it itself.
     */
    public final JSONObject json;

    public JsonMessage(JSONObject json) {
        // Null is rejected here, so json is non-null in every instance.
        this.json = Objects.requireNonNull(json);
    }

    /**
     * Parses the text, and malformed input throws JSONException.
     */
    public JsonMessage(String input) throws JSONException {
        this(new JSONObject(input));
    }

    public JsonMessage(HashMap source) {
        this(new JSONObject(source));
    }

    public JsonMessage() {
        this(new JSONObject());
    }

    @Override
    public String toString() {
        synchronized (json) {
            return json.toString();
        }
    }

    @NonNull
    public JsonMessage getObjectOrEmpty(String key) {
        synchronized (json) {
            JSONObject fetched = json.optJSONObject(key);
            // The fetched object is wrapped as it is, so writes through the result change this
            // message too.
            return fetched != null ? new JsonMessage(fetched) : new JsonMessage();
        }
    }

    @Nullable
    public JsonMessage getObjectOrNull(String key) {
        synchronized (json) {
            JSONObject fetched = json.optJSONObject(key);
            return fetched != null ? new JsonMessage(fetched) : null;
        }
    }

    @Nullable
    public Object getValue(String key) {
        synchronized (json) {
            // A missing key and an explicit JSON null both give null.
            return json.isNull(key) ? null : json.opt(key);
        }
    }

    public int getInt(String key) throws JSONException {
        synchronized (json) {
            return json.getInt(key);
        }
    }

    public int getIntOrDefault(String key, int defaultValue) {
        synchronized (json) {
            // Numeric strings are converted, so {"a":"7"} gives 7. A missing or non-numeric value
            // gives defaultValue.
            return json.optInt(key, defaultValue);
        }
    }

    public int getIntOrZero(String key) {
        synchronized (json) {
            return json.optInt(key);
        }
    }

    /**
     * getInt throws for a missing or non-numeric value, and that exception becomes null here. This
     * lets a caller tell absence apart from a stored 0.
     */
    @Nullable
    public Integer getIntOrNull(String key) {
        try {
            synchronized (json) {
                return json.getInt(key);
            }
        } catch (JSONException ignored) {
            return null;
        }
    }

    @NonNull
    public String getStringOrEmpty(String key) {
        synchronized (json) {
            // A missing key gives "", and a non-string value comes back as its text form.
            return json.optString(key);
        }
    }

    @NonNull
    public TaggedHolder getArray(String key) throws JSONException {
        synchronized (json) {
            return new TaggedHolder(json.getJSONArray(key));
        }
    }

    @Nullable
    public TaggedHolder getArrayOrNull(String key) {
        synchronized (json) {
            JSONArray fetched = json.optJSONArray(key);
            return fetched != null ? new TaggedHolder(fetched) : null;
        }
    }

    public boolean isEmpty() {
        // This is the only method that does not take the lock.
        return json.length() == 0;
    }

    public void putString(String key, String value) throws JSONException {
        synchronized (json) {
            json.put(key, value);
        }
    }

    @NonNull
    public String getString(String key) throws JSONException {
        synchronized (json) {
            return json.getString(key);
        }
    }

    /**
     * The value comes before the key here, which is the reverse of putDouble.
     */
    public void putInt(int value, @NonNull String key) throws JSONException {
        synchronized (json) {
            json.put(key, value);
        }
    }

    public void putObject(JsonMessage message, @NonNull String key) throws JSONException {
        synchronized (json) {
            // Stores the other message's JSONObject itself, so later changes to message show up
            // under key. Only this object's lock is held.
            json.put(key, message.json);
        }
    }

    public void putDouble(@NonNull String key, double value) throws JSONException {
        synchronized (json) {
            json.put(key, value);
        }
    }

    public boolean hasKey(String key) {
        synchronized (json) {
            // Walks every key one by one. A null key throws NullPointerException once the object
            // has any entry.
            for (Iterator<String> i = json.keys(); i.hasNext(); ) {
                if (key.equals(i.next())) {
                    return true;
                }
            }
            return false;
        }
    }

    public boolean getBoolean(@NonNull String key) {
        synchronized (json) {
            // A missing or non-boolean value gives false, while the strings "true" and "false" are
            // converted.
            return json.optBoolean(key);
        }
    }

    public void remove(@NonNull String key) {
        synchronized (json) {
            json.remove(key);
        }
    }

    public void removeKeys(@NonNull String[] keys) {
        synchronized (json) {
            for (String key : keys) {
                // Keys that are not present are ignored.
                json.remove(key);
            }
        }
    }

    public double getThreadPoolScalingFactor() {
        synchronized (json) {
            // Gives NaN when the key is missing or not numeric.
            return json.optDouble("thread_pool_scaling_factor");
        }
    }

    public void retainKeys(TaggedHolder from) {
        synchronized (json) {
            for (Iterator<String> i = json.keys(); i.hasNext(); ) {
                if (!from.containsString(i.next())) {
                    // Removes the key through the same iterator so that the walk can carry on over
                    // the keys that are left.
                    i.remove();
                }
            }
        }
    }

    public HashMap<String, String> toHashMap() {
        HashMap<String, String> result = new HashMap<>();
        synchronized (json) {
            for (Iterator<String> i = json.keys(); i.hasNext(); ) {
                String key = i.next();
                // Values go through optString, so nested objects and arrays become their JSON
                // text. The inner call takes the same lock again, which Java's reentrant monitors
                // allow.
                result.put(key, getStringOrEmpty(key));
            }
        }
        return result;
    }

    @SuppressWarnings("UnusedReturnValue")
    public boolean putIntIfAbsent(int put, @NonNull String key) throws JSONException {
        synchronized (json) {
            // Any existing entry wins. With {"n":1}, putIntIfAbsent(5, "n") returns false and n
            // stays 1.
            if (json.has(key)) {
                return false;
            }
            json.put(key, put);
            return true;
        }
    }

    public long getSeconds() throws JSONException {
        synchronized (json) {
            // Throws JSONException when "seconds" is missing or not numeric.
            return json.getLong("seconds");
        }
    }
}

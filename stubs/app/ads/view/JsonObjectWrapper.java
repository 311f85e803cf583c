package app.ads.view;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The name ActionTask, EventQueue, TableSerializer and TaggedHolder use for JsonMessage (AdColony's
 * JSON object wrapper, f1). It shares the wrapped JSONObject and adds the members those callers use:
 * getObject and put, and getString/getInt that read a missing field as "" and 0 as AdColony's
 * JSON helpers do.
 */
public class JsonObjectWrapper extends JsonMessage {
    public JsonObjectWrapper() {
        super();
    }

    public JsonObjectWrapper(JSONObject json) {
        super(json);
    }

    /** The same JSON object seen under this name. */
    public static JsonObjectWrapper of(JsonMessage message) {
        if (message == null) {
            return null;
        }
        return message instanceof JsonObjectWrapper ? (JsonObjectWrapper) message : new JsonObjectWrapper(message.json);
    }

    /** The child object under key, or a new empty one when there is none. */
    public JsonObjectWrapper getObject(String key) {
        synchronized (json) {
            JSONObject child = json.optJSONObject(key);
            return child != null ? new JsonObjectWrapper(child) : new JsonObjectWrapper();
        }
    }

    @Override
    public String getString(String key) {
        synchronized (json) {
            return json.optString(key);
        }
    }

    @Override
    public int getInt(String key) {
        synchronized (json) {
            return json.optInt(key);
        }
    }

    public void put(JsonMessage value, String key) throws JSONException {
        synchronized (json) {
            json.put(key, value.json);
        }
    }
}

package app.ads.view;

import app.services.AdServices;

/**
 * Stand-in for AdColony's bridge message (h0): a JSON object carrying m_type, m_target, m_origin
 * and m_id beside its payload fields. data, message, obj2 and settings are the names different
 * files use for that one payload object; origin is the message type (used in error logs).
 */
public class AdEvent {
    public final String type;
    public final String origin;
    public final JsonObjectWrapper data;
    public final JsonObjectWrapper message;
    public final JsonObjectWrapper obj2;
    public final JsonObjectWrapper settings;

    /** A message read from the bridge: the fields come from the object itself. */
    public AdEvent(JsonMessage json) {
        JsonObjectWrapper payload = json == null ? new JsonObjectWrapper() : JsonObjectWrapper.of(json);
        this.type = payload.getStringOrEmpty("m_type");
        this.origin = type;
        this.data = payload;
        this.message = payload;
        this.obj2 = payload;
        this.settings = payload;
    }

    /** A message of the given type to the module target, with the payload's fields. */
    public AdEvent(int target, JsonMessage payload, String type) {
        this(address(payload, target, type));
    }

    private static JsonMessage address(JsonMessage payload, int target, String type) {
        JsonMessage json = payload == null ? new JsonObjectWrapper() : payload;
        JsonUtils.putString(json, "m_type", type);
        JsonUtils.putInt(target, json, "m_target");
        return json;
    }

    public int getTarget() {
        return data.getIntOrZero("m_target");
    }

    public int getSource() {
        return data.getIntOrZero("m_origin");
    }

    public int getId() {
        return data.getIntOrZero("m_id");
    }

    /** The reply to this message: type "reply", sent back to its origin module with its m_id. */
    public AdEvent reply(JsonMessage payload) {
        JsonMessage json = payload == null ? new JsonObjectWrapper() : payload;
        JsonUtils.putInt(getId(), json, "m_id");
        return new AdEvent(getSource(), json, "reply");
    }

    public AdEvent createReply(JsonMessage payload) {
        return reply(payload);
    }

    public AdEvent dispatch(JsonMessage payload) {
        return reply(payload);
    }

    /** Hands the message to the controller's router (a module web view or a native handler). */
    public void send() {
        AdServices.send(this);
    }
}

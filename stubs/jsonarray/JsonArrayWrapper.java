package jsonarray;

import org.json.JSONArray;

import app.ads.view.JsonMessage;
import app.tagged.TaggedHolder;

/**
 * The name ActionTask uses for TaggedHolder's tag 22 (AdColony's JSON array wrapper, e1): the same
 * holder, with add = addJsonObject and array = the wrapped JSONArray.
 */
public class JsonArrayWrapper extends TaggedHolder {
    public final Object array;

    public JsonArrayWrapper(int tag) {
        super(tag);
        this.array = value;
    }

    public JsonArrayWrapper(JSONArray array) {
        super(array);
        this.array = value;
    }

    public void add(JsonMessage jsonObject) {
        addJsonObject(app.ads.view.JsonObjectWrapper.of(jsonObject));
    }
}

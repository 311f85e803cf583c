package app.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.tagged.TaggedHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonWrappersTest {

    @Test
    public void messagesAndArraysAreBuiltReadAndSerialised() throws JSONException {
        // The expected strings below depend on key insertion order: the parsed keys come first,
        // then keys added later.
        JsonMessage message = new JsonMessage("{\"name\":\"ad\",\"n\":\"7\",\"child\":{\"k\":1},\"list\":[\"a\",\"b\"]}");
        // The value comes first and the key second.
        message.putInt(3, "count");
        message.putDouble("thread_pool_scaling_factor", 1.5);
        message.getObjectOrEmpty("child").putString("added", "x");
        // getObjectOrEmpty on an existing key returns the nested object itself, so "added" shows
        // up in the message.
        assertEquals("{\"k\":1,\"added\":\"x\"}", message.getObjectOrNull("child").toString());
        // A numeric string is read as its int value: "7" gives 7.
        assertEquals(7, message.getIntOrZero("n"));
        assertEquals(1.5, message.getThreadPoolScalingFactor(), 0.0);
        assertTrue(message.getArray("list").containsString("b"));

        message.retainKeys(new TaggedHolder("[\"name\",\"count\",\"list\"]"));
        // Kept keys stay in their insertion order ("count" was added last), not in the order of
        // the key list.
        assertEquals("{\"name\":\"ad\",\"list\":[\"a\",\"b\"],\"count\":3}", message.toString());
        // A nested array comes out of the map as its JSON text.
        assertEquals("[\"a\",\"b\"]", message.toHashMap().get("list"));

        TaggedHolder array = JsonUtils.newArray();
        array.addString("s");
        array.addInt(5);
        array.addJsonObject(new JsonObjectWrapper(new JSONObject("{\"o\":true}")));
        assertEquals("[\"s\",5,{\"o\":true}]", array.toString());
        assertEquals(3, array.length());
        JsonObjectWrapper[] objects = array.toJsonObjectArray();
        // "s" is not an object, so its slot holds an empty object.
        assertTrue(objects[0].isEmpty());
        assertTrue(objects[2].getBoolean("o"));

        TableData table = new TableData();
        table.columns.add(new TableColumn("id", 1));
        table.columns.add(new TableColumn("event", 3));
        ContentValues row = new ContentValues();
        row.put("id", 4);
        row.put("event", "click");
        table.rows.add(row);
        TableSerializer serializer = new TableSerializer(2);
        ArrayList<NamedTable> tables = new ArrayList<>();
        tables.add(new NamedTable("events", table));
        serializer.tablesByName.put("db", tables);
        // Each row becomes one comma-joined string with text values quoted: id 4 and event click
        // give 4,"click".
        assertEquals("{\"version\":2,\"db\":{\"events\":[\"4,\\\"click\\\"\"]}}", serializer.toJson().toString());
    }

    @Test
    public void missingAndWrongValuesGiveTheirFallbacks() throws JSONException {
        JsonMessage message = new JsonMessage("{\"s\":\"text\",\"o\":{}}");
        // A non-numeric string gives null, not zero.
        assertNull(message.getIntOrNull("s"));
        assertNull(message.getObjectOrNull("none"));
        assertNull(message.getArrayOrNull("none"));
        assertEquals("", message.getStringOrEmpty("none"));
        assertEquals(9, message.getIntOrDefault("none", 9));
        assertTrue(Double.isNaN(message.getThreadPoolScalingFactor()));
        // Returns false and keeps the old value when the key already exists.
        assertFalse(message.putIntIfAbsent(1, "s"));
        assertTrue(message.putIntIfAbsent(1, "i"));
        try {
            // Unlike the getters with fallbacks, a missing "seconds" throws.
            message.getSeconds();
            throw new AssertionError("seconds is missing");
        } catch (JSONException expected) {
        }
        // The detached empty fallback does not change the message.
        message.getObjectOrEmpty("none").putString("lost", "x");
        assertFalse(message.hasKey("none"));
        // An index past the end of an array gives "" and an empty object.
        TaggedHolder array = new TaggedHolder(22);
        // Index 3 is past the end.
        assertEquals("", array.getStringAt(3));
        assertTrue(array.getJsonObjectAt(3).isEmpty());
        assertFalse(array.containsString(""));
    }
}

package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import builder.ValueBuilder;
import model.Payload;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompositeHandlerTest {
    @Test
    public void crashlyticsJsonParsersAndTransformer() throws Exception {
        JsonReader reader = new JsonReader(new StringReader(
                "[{\"name\":\"libapp.so\",\"size\":4096,\"uuid\":\"YWJjZA==\",\"extra\":[1,2],\"baseAddress\":256}, 7]"));
        // Opened first so the handler reads the first element. It must stop right after that
        // object.
        reader.beginArray();
        // The "extra" key is not a known property and is skipped. The uuid arrives as base64 and
        // is stored decoded.
        ValueBuilder.BinaryImage image = (ValueBuilder.BinaryImage) new CompositeHandler(0).readValue(reader);
        assertEquals("libapp.so", image.name);
        assertEquals(4096L, image.size);
        assertEquals("abcd", image.uuid);
        assertEquals(256L, image.baseAddress);
        // The reader stands after the object, at the next element.
        assertEquals(7L, new CompositeHandler(1).readValue(reader));

        Object frames = new CompositeHandler(3).readValue(new JsonReader(new StringReader("{\"frames\":[{\"pc\":1,\"symbol\":\"main\",\"importance\":0.5}]}")));
        Map<?, ?> frame = (Map<?, ?>) ((List<?>) ((Map<?, ?>) frames).get("frames")).get(0);
        assertEquals("main", frame.get("symbol"));
        assertEquals(0.5, frame.get("importance"));

        Payload report = new Payload();
        report.fields.put("sdkVersion", "18.6.0");
        report.fields.put("binaries", Arrays.asList(1L, true, null));
        // Fields are written in insertion order, and a null list entry is written as JSON null.
        byte[] json = (byte[]) new CompositeHandler(0).apply(report);
        assertEquals("{\"sdkVersion\":\"18.6.0\",\"binaries\":[1,true,null]}", new String(json, StandardCharsets.UTF_8));

        assertTrue(new CompositeHandler(5).check(0L));
        assertFalse(new CompositeHandler(5).check(-1L));
        // Handler 19 accepts null.
        assertTrue(new CompositeHandler(19).check(null));
        // Handler 24 rejects the empty string.
        assertFalse(new CompositeHandler(24).check(""));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new HashMap<>(Map.of("k", "v")));
        }
        // The stream accepts the HashMap and its String contents. A Date is refused further down.
        try (ObjectInputStream in = new CompositeHandler(0).provideObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals(Map.of("k", "v"), in.readObject());
        }
    }

    @Test
    public void parserErrors() throws Exception {
        // A required field left out is named; malformed base64 and wrong value types are refused.
        JsonReader noSize = new JsonReader(new StringReader("{\"name\":\"a\",\"baseAddress\":1}"));
        IllegalStateException missing = assertThrows(IllegalStateException.class, () -> new CompositeHandler(0).readValue(noSize));
        // The message names each missing required property.
        assertEquals("Missing required properties: size", missing.getMessage());
        JsonReader badUuid = new JsonReader(new StringReader("{\"uuid\":\"Y\"}"));
        // A one-character base64 value is malformed and is refused, not silently cut short.
        assertThrows(IllegalArgumentException.class, () -> new CompositeHandler(0).readValue(badUuid));
        // check casts without testing the type, so a String throws instead of returning false.
        assertThrows(ClassCastException.class, () -> new CompositeHandler(5).check("1"));
        assertThrows(NullPointerException.class, () -> new CompositeHandler(25).check(null));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ArrayList<>(List.of(new java.util.Date(0))));
        }
        ObjectInputStream in = new CompositeHandler(0).provideObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        // The class is refused when read, with InvalidClassException, not when the stream is
        // opened.
        assertThrows(InvalidClassException.class, in::readObject);
    }
}

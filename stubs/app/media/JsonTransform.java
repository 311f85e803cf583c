package app.media;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.support.DispatchHandler;
import model.Payload;

/**
 * Stand-in for Crashlytics' CrashlyticsReportJsonTransform: read parses the JSON value at the
 * reader's position (objects to maps, arrays to lists, numbers to Long or Double); ENCODER writes a
 * report's fields back as a JSON object.
 */
public final class JsonTransform {
    public static final DispatchHandler ENCODER = (source, writer) -> {
        JsonWriter json = new JsonWriter(writer);
        write(json, ((Payload) source).fields);
        json.flush();
    };

    private JsonTransform() {
    }

    /**
     * Unlike Crashlytics, which reads each report field into its typed model, this stub parses any
     * JSON value into plain maps, lists and numbers.
     */
    public static Object read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), read(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(read(reader));
                }
                reader.endArray();
                return list;
            }
            case NUMBER: {
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            case STRING:
                return reader.nextString();
            default:
                throw new IOException("Unexpected JSON token " + token);
        }
    }

    private static void write(JsonWriter json, Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                json.name(String.valueOf(entry.getKey()));
                write(json, entry.getValue());
            }
            json.endObject();
        } else if (value instanceof List) {
            json.beginArray();
            for (Object item : (List<?>) value) {
                write(json, item);
            }
            json.endArray();
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else {
            json.value(String.valueOf(value));
        }
    }
}

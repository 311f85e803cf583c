/*
 * A single object that implements many callback interfaces, with kind set at construction choosing
 * the behaviour in the methods that branch. check accepts non-negative longs by default, anything
 * for kinds 19 and 20, and non-empty strings for kinds 24 to 26. readValue parses an object with
 * named fields for kind 0 and passes every other kind to JsonTransform.read. apply encodes a
 * Payload as UTF-8 JSON bytes. The other methods ignore kind and either return fixed answers or
 * call straight into other helpers.
 */
package app.media;

import android.util.Base64;
import android.util.JsonReader;

import androidx.annotation.Nullable;

import builder.ValueBuilder;

import callback.ResultCallback;
import callback.StateCallback;

import com.monetization.ads.exo.drm.f_2;
import com.monetization.ads.exo.drm.g_2;
import com.monetization.ads.exo.drm.m_2;
import com.monetization.ads.exo.drm.n_2;
import com.monetization.ads.exo.drm.v;
import com.yandex.mobile.ads.impl.jn;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.UUID;

import limits.SizeLimit;

import model.Payload;

import predicate.Condition;

import app.support.DispatchHandler;

import transport.PayloadTransformer;

import validation.EntryCheck;
import validation.ListCheck;
import validation.ValueCheck;

// One implementation shared by several callbacks; kind selects the behaviour where they differ.
public final class CompositeHandler implements
        JsonValueReader,
        PayloadTransformer,
        jn,
        g_2.b_2,
        m_2.c_2,
        com.vungle.ads.internal.util.m_2,
        ResultCallback,
        StateCallback,
        Condition,
        ValueCheck,
        ListCheck,
        EntryCheck,
        SizeLimit {

    /**
     * Set once by the constructor, and read only by check and readValue.
     */
    public final int kind;

    public CompositeHandler(int k) {
        kind = k;
    }

    @Override
    public boolean check(Object u) {
        switch (kind) {
            default: {
                // Casting to long unboxes a Long. Any other type throws ClassCastException and
                // null throws NullPointerException. For example, 0 passes and -1 fails.
                long item = (long) u;
                return item >= 0;
            }
            // Kinds 19 and 20 accept any argument, null included, without casting it.
            case 20:
                return true;
            case 19:
                return true;
            // Kinds 24, 25 and 26 all cast to String and test that it is not empty. So "" fails,
            // "a" passes and null throws.
            case 24: {
                String cs = (String) u;
                return !cs.isEmpty();
            }
            case 25: {
                String string = (String) u;
                return string.length() > 0;
            }
            case 26: {
                String str = (String) u;
                return str.length() > 0;
            }
        }
    }

    @Override
    public int limit() {
        // Returns the largest int for every kind.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isValid(List value) {
        // Accepts any list, empty or null, since the list is never read.
        return true;
    }

    @Override
    public void a(boolean bl) {
    }

    @Override
    public m_2 a(UUID uuid) {
        return n_2.d(uuid);
    }

    @Override
    public void accept(Object o) {
        ((f_2.a_2) o).a();
    }

    @Override
    public void release() {
        v.a();
    }

    @Nullable
    @Override
    public Object readValue(JsonReader reader) throws IOException {
        switch (kind) {
            // Every kind except 0, kind 1 included, reads through JsonTransform.read.
            default:
                return JsonTransform.read(reader);
            case 1:
                return JsonTransform.read(reader);
            case 0: {
                // Object with name, size, base64 uuid and baseAddress fields
                ValueBuilder builder = new ValueBuilder(8);
                reader.beginObject();
                // Fields may come in any order. Each known name sets one builder field, and
                // unknown names are skipped.
                while (reader.hasNext()) {
                    String field = reader.nextName();
                    switch (field) {
                        case "name": {
                            String value = reader.nextString();
                            // Rejects a null name with an exception instead of storing it in the
                            // builder.
                            if (value == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.name = value;
                            continue;
                        }
                        case "size":
                            builder.size = reader.nextLong();
                            continue;
                        case "uuid": {
                            // The uuid comes as Base64 text without line wraps and is decoded with
                            // Payload.CHARSET. Invalid Base64 makes Base64.decode throw
                            // IllegalArgumentException.
                            byte[] bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                            builder.uuid = new String(bytes, Payload.CHARSET);
                            continue;
                        }
                        case "baseAddress":
                            builder.baseAddress = reader.nextLong();
                            continue;
                        default:
                            // Consumes the whole value, including any nested object or array, so
                            // the next nextName starts at the following field.
                            reader.skipValue();
                            continue;
                    }
                }
                // Fields that never appear keep whatever value the builder started with.
                reader.endObject();
                return builder.build();
            }
        }
    }

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return com.vungle.ads.internal.util.n_2.a(inputStream);
    }

    @Override
    public Object apply(Object source) {
        // A non-Payload argument throws ClassCastException.
        Payload from = (Payload) source;
        DispatchHandler handler = JsonTransform.ENCODER;
        StringWriter sw = new StringWriter();
        try {
            // An IOException is swallowed, so the text written before the failure is still
            // returned and may be empty.
            handler.writeJson(from, sw);
        } catch (IOException ignored) {
        }
        return sw.toString().getBytes(Charset.forName("UTF-8"));
    }
}

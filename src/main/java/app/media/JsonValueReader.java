/*
 * Reads one value from a JsonReader, and any IOException propagates to the caller.
 */
package app.media;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueReader {
    Object readValue(JsonReader reader) throws IOException;
}

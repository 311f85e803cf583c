package app.support;

import java.io.IOException;
import java.io.Writer;

/** Stand-in for Firebase's DataEncoder: encode(object, writer) = writeJson. */
public interface DispatchHandler {
    void writeJson(Object source, Writer writer) throws IOException;
}

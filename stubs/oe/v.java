package oe;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for R8's merged helper class of this name: kotlin.io's InputStream.copyTo. */
public final class v {
    private v() {
    }

    public static long l(InputStream in, OutputStream out, int bufferSize) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, bufferSize);
    }
}

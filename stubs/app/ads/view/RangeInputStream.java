package app.ads.view;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in for AdColony's slice stream: size bytes of in, from offset on (size 0: to the end). */
public class RangeInputStream extends FilterInputStream {
    private long left;

    public RangeInputStream(InputStream in, int offset, int size) throws IOException {
        super(in);
        long skipped = 0;
        while (skipped < offset) {
            long n = in.skip(offset - skipped);
            if (n <= 0) {
                break;
            }
            skipped += n;
        }
        left = size > 0 ? size : Long.MAX_VALUE;
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(super.available(), left);
    }

    @Override
    public int read() throws IOException {
        if (left <= 0) {
            return -1;
        }
        int b = super.read();
        if (b >= 0) {
            left--;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int off, int len) throws IOException {
        if (left <= 0) {
            return -1;
        }
        int n = super.read(buffer, off, (int) Math.min(len, left));
        if (n > 0) {
            left -= n;
        }
        return n;
    }
}

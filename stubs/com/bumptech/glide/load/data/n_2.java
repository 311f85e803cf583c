package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import bitmap.RecyclableStream;

/**
 * Stand-in for R8's merge of Glide's InputStreamRewinder and ParcelFileDescriptorRewinder. For a
 * stream, field c is the buffered stream, marked so it can be reset to its start; for a file
 * descriptor, c() seeks it back to its start and returns it.
 */
public final class n_2 {
    /** The marked stream of an InputStreamRewinder (5 MiB mark limit, as in Glide). */
    public final RecyclableStream c;
    private final ParcelFileDescriptor descriptor;

    public n_2(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
        this.c = null;
    }

    public n_2(InputStream stream, ArrayPool pool) {
        this.descriptor = null;
        this.c = new RecyclableStream(stream, pool);
        this.c.mark(5 * 1024 * 1024);
    }

    /** ParcelFileDescriptorRewinder.rewindAndGet. */
    public ParcelFileDescriptor c() {
        try {
            new FileInputStream(descriptor.getFileDescriptor()).getChannel().position(0);
        } catch (IOException e) {
            // Glide's rewindAndGet throws IOException here; this stub wraps it in
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        return descriptor;
    }
}

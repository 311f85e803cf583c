package app.provider;

import android.database.Cursor;
import android.net.Uri;

/** Stand-in for AndroidX core's FontProvider.ContentQueryWrapper as R8 renamed it. */
public interface ProviderClient {
    void close();

    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);
}

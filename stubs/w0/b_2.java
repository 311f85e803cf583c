package w0;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * Stand-in for R8's merge of DocumentFile's SingleDocumentFile (a == 0) and TreeDocumentFile
 * (a == 1): b is the Context, c the document's Uri, b() = getName(). Hands on to the real
 * DocumentFile.fromSingleUri / fromTreeUri.
 */
public final class b_2 extends a_2 {
    public final int a;
    public final Context b;
    public final Uri c;
    private final DocumentFile file;

    public b_2(Context context, Uri uri, int kind) {
        this.a = kind;
        this.b = context;
        this.c = uri;
        this.file = kind == 0 ? DocumentFile.fromSingleUri(context, uri) : DocumentFile.fromTreeUri(context, uri);
    }

    @Override
    public DocumentFile file() {
        return file;
    }

    /** DocumentFile.getName. */
    public String b() {
        return file.getName();
    }
}

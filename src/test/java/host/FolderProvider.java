package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.robolectric.Robolectric;

/**
 * Plays the system's storage for the app under Robolectric: a documents provider over a plain
 * folder, as the folder picker would hand it to the app. Document ids are "root" and
 * "root/NAME"; a picked file elsewhere is "abs:PATH". (A ContentProvider answering the documents contract: Robolectric's resolver calls
 * the query form that DocumentsProvider refuses.)
 */
public class FolderProvider extends ContentProvider {
    /**
     * Host builds every document Uri with this authority, so it must stay the one install
     * registers.
     */
    public static final String AUTHORITY = "host.documents";
    /**
     * Static because Robolectric creates the provider instance itself; each install replaces it,
     * so only the latest folder is served.
     */
    public static File root;

    /** Installs the provider over the folder and returns the tree Uri a folder picker returns. */
    public static Uri install(Context context, File folder) {
        root = folder;
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.name = FolderProvider.class.getName();
        info.packageName = context.getPackageName();
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
        // DocumentsContract treats an authority as a documents provider only if a provider answers
        // PROVIDER_INTERFACE; this filter makes the app accept these Uris as documents.
        shadowOf(context.getPackageManager()).addIntentFilterForProvider(
                new ComponentName(info.packageName, info.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        // Attaching the instance to the info routes resolver calls for AUTHORITY to this provider.
        Robolectric.buildContentProvider(FolderProvider.class).create(info);
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root");
    }

    /**
     * Maps ids to files: "abs:/tmp/x.png" gives /tmp/x.png, "root" gives the folder,
     * "root/in/a.png" gives folder/in/a.png (substring(5) drops "root/").
     */
    private static File file(String id) {
        if (id.startsWith("abs:")) {
            return new File(id.substring(4));
        }
        return id.equals("root") ? root : new File(root, id.substring(5));
    }

    /**
     * Folders advertise child creation and files advertise writing; only ".svg" gets a real image
     * type.
     */
    private static void add(MatrixCursor cursor, String id) {
        File file = file(id);
        cursor.newRow()
                .add(Document.COLUMN_DOCUMENT_ID, id)
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR
                        : file.getName().endsWith(".svg") ? "image/svg+xml" : "application/octet-stream")
                .add(Document.COLUMN_FLAGS, file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE)
                .add(Document.COLUMN_SIZE, file.length())
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
    }

    /**
     * A null projection gets all six columns that add fills.
     */
    private static MatrixCursor cursor(String[] projection) {
        return new MatrixCursor(projection != null ? projection : new String[]{Document.COLUMN_DOCUMENT_ID,
                Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS,
                Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String id = DocumentsContract.getDocumentId(uri);
        MatrixCursor cursor = cursor(projection);
        // A children query is told apart by its Uri path; child ids are always built as
        // "root/NAME".
        if (uri.getPath().endsWith("/children")) {
            String[] names = file(id).list();
            // list() is null when the id is not a readable folder; the result is then an empty
            // cursor.
            for (String name : names != null ? names : new String[0]) {
                add(cursor, "root/" + name);
            }
        } else if (file(id).exists()) {
            add(cursor, id);
        }
        return cursor;
    }

    /** DocumentsContract.createDocument arrives here as "android:createDocument". */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any other call method gets no result bundle.
        if (!"android:createDocument".equals(method)) {
            return null;
        }
        Uri parent = extras.getParcelable("uri");
        String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
        try {
            // createNewFile's false for an existing file is ignored, so an existing name still
            // gets its Uri back.
            new File(file(DocumentsContract.getDocumentId(parent)), name).createNewFile();
        } catch (IOException e) {
            // An I/O failure returns no bundle, so the caller gets no new Uri.
            return null;
        }
        Bundle result = new Bundle();
        result.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, "root/" + name));
        return result;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode string, such as "r" or "rwt", is parsed; opening a missing file for reading
        // throws FileNotFoundException.
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

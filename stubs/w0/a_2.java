package w0;

import androidx.documentfile.provider.DocumentFile;

/**
 * Stand-in for R8's name of androidx.documentfile.provider.DocumentFile: a(name) = findFile.
 * The real class cannot be subclassed outside its package, so this one wraps it.
 */
public abstract class a_2 {
    /** The real DocumentFile this one stands for. */
    public abstract DocumentFile file();

    /** DocumentFile.findFile. */
    public a_2 a(String displayName) {
        DocumentFile found = file().findFile(displayName);
        return found == null ? null : new b_2(((b_2) this).b, found.getUri(), 1);
    }

    public String getName() {
        return file().getName();
    }

    public android.net.Uri getUri() {
        return file().getUri();
    }
}

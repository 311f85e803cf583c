package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.convert.SvgConverter;

/**
 * Plays the host's part for the app under Robolectric: places Debian's mkbitmap and potrace where
 * the app runs its two tools, and answers the system pickers the way a user's choice would.
 */
public final class Host {
    private Host() {
    }

    /**
     * Copies the tools to the paths MainApplication gave the converter: its native library folder,
     * which Robolectric leaves null, so "null/" below the working directory (the build folder).
     */
    public static void installTools() throws IOException {
        // Each tool goes to the exact path the converter executes.
        copy("/usr/bin/mkbitmap", SvgConverter.INSTANCE.preLib);
        copy("/usr/bin/potrace", SvgConverter.INSTANCE.mainLib);
    }

    private static void copy(String from, String to) throws IOException {
        File target = new File(to);
        // The "null/" folder is absent in a fresh build folder.
        target.getParentFile().mkdirs();
        // REPLACE_EXISTING lets later runs overwrite a replaced tool; COPY_ATTRIBUTES carries the
        // attributes over, as the converter executes these files directly.
        Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
    }

    /** Answers the last picker the activity started with the given result. */
    public static void answer(Activity activity, Intent result) {
        // Each call consumes one recorded start, the oldest one not yet answered.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A null result plays a cancelled picker: RESULT_CANCELED with no data.
        shadowOf(activity).receiveResult(started, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        // Runs the main-thread work the result posted before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The folder picker's answer: the tree Uri of the chosen folder. */
    public static Intent folder(Uri tree) {
        return new Intent().setData(tree);
    }

    /** The image picker's answer: the chosen files, as the documents UI returns several. */
    public static Intent images(Uri... uris) {
        Intent intent = new Intent();
        // No uris means no clip data at all, as when nothing is chosen.
        if (uris.length > 0) {
            // The first Uri opens the clip and the rest follow in order, keeping the pick order.
            ClipData clip = ClipData.newRawUri(null, uris[0]);
            for (int i = 1; i < uris.length; i++) {
                clip.addItem(new ClipData.Item(uris[i]));
            }
            intent.setClipData(clip);
        }
        return intent;
    }

    /** The document Uri of any file, as the image picker returns it. */
    public static Uri file(File file) {
        // The "abs:" id lets the provider serve a file outside its folder.
        return DocumentsContract.buildDocumentUri(FolderProvider.AUTHORITY, "abs:" + file.getAbsolutePath());
    }

    /** The document Uri of a file in the provider's folder (given as its path below the folder). */
    public static Uri document(String path) {
        // For example "in/a.png" becomes the id "root/in/a.png".
        return DocumentsContract.buildDocumentUri(FolderProvider.AUTHORITY, "root/" + path);
    }
}

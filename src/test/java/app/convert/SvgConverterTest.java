package app.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import host.FolderProvider;
import model.ConvertItem;
import androidx.documentfile.provider.DocumentFile;

/**
 * A plain Application keeps the app's own startup out of these converter-only tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SvgConverterTest {
    private Context context;
    private File folder;
    private DocumentFile target;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        folder = Files.createTempDirectory("out").toFile();
        Uri tree = FolderProvider.install(context, folder);
        // The target is the tree's "root" document, so outputs are named "root/<name>" inside the
        // tree.
        target = DocumentFile.fromTreeUri(context, DocumentsContract.buildDocumentUriUsingTree(tree, "root"));
        // The tools the converter runs, where the app keeps them: Debian's mkbitmap and potrace.
        File tools = Files.createTempDirectory("lib").toFile();
        // COPY_ATTRIBUTES keeps the executable bit, without which the copies could not be started.
        Files.copy(new File("/usr/bin/mkbitmap").toPath(), new File(tools, "libpreproces.so").toPath(), StandardCopyOption.COPY_ATTRIBUTES);
        Files.copy(new File("/usr/bin/potrace").toPath(), new File(tools, "libimg2svg.so").toPath(), StandardCopyOption.COPY_ATTRIBUTES);
        // No activity runs here, so the fields it would fill are set on the singleton directly.
        SvgConverter.INSTANCE.cacheDir = context.getCacheDir();
        SvgConverter.INSTANCE.cr = context.getContentResolver();
        SvgConverter.INSTANCE.preLib = tools + "/libpreproces.so";
        SvgConverter.INSTANCE.mainLib = tools + "/libimg2svg.so";
    }

    private Uri image(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawRect(10, 10, 40, 30, paint);
        // The source is written beside the output folder, not in it, and is read through a file
        // Uri.
        File file = new File(folder.getParentFile(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void convertsAnImageIntoAnSvgInTheFolder() throws Exception {
        ConvertItem item = new ConvertItem("square.png", image("square.png").toString(), "square.svg", target);
        SvgConverter.INSTANCE.convert(item);
        assertEquals(2, item.status);
        File svg = new File(folder, "square.svg");
        String text = new String(Files.readAllBytes(svg.toPath()));
        assertTrue(text, text.contains("<svg") && text.contains("<path"));
        assertEquals(Uri.parse(item.outputUri).getLastPathSegment(), "root/square.svg");
    }

    @Test
    public void aFailingToolLeavesTheItemFailed() throws Exception {
        // /bin/false exits non-zero with no output; the item must fail and leave no SVG behind,
        // not even an empty one.
        SvgConverter.INSTANCE.mainLib = "/bin/false";
        ConvertItem item = new ConvertItem("square.png", image("square.png").toString(), "square.svg", target);
        SvgConverter.INSTANCE.convert(item);
        assertEquals(3, item.status);
        assertTrue(!new File(folder, "square.svg").exists());
    }

    @Test
    public void aToolThatWritesMoreThanAPipeHoldsStillEnds() throws Exception {
        File tool = new File(folder.getParentFile(), "chatty.sh");
        // The script writes 300000 bytes to stdout and again to stderr, more than a pipe buffer
        // holds. Unless both streams are drained, the tool blocks and convert never returns.
        Files.write(tool.toPath(), "#!/bin/sh\nhead -c 300000 /dev/zero\nhead -c 300000 /dev/zero >&2\nexit 1\n".getBytes());
        tool.setExecutable(true);
        SvgConverter.INSTANCE.preLib = tool.getPath();
        ConvertItem item = new ConvertItem("square.png", image("square.png").toString(), "square.svg", target);
        // The app converts on a worker thread, as here.
        Thread worker = new Thread(() -> SvgConverter.INSTANCE.convert(item));
        worker.start();
        // The cap turns a hang into a failed assertion instead of a stuck run.
        worker.join(30000);
        assertEquals(3, item.status);
    }
}

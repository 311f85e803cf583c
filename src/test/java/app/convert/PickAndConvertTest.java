package app.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import host.FolderProvider;
import host.Host;
import model.ConvertItem;
import net.garnovan.android.image2svg.MainActivity;
import net.garnovan.android.image2svg.R;
import net.garnovan.android.image2svg.databinding.ContentMainBinding;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickAndConvertTest {
    private File folder;
    private Uri tree;

    /**
     * The converter's lists live on a shared singleton, so they are emptied to keep one test's
     * items out of the next.
     */
    @Before
    public void setUp() throws Exception {
        ((List) SvgConverter.INSTANCE.pendingItems.getValue()).clear();
        ((List) SvgConverter.INSTANCE.doneItems.getValue()).clear();
        // Inputs sit in the "in" subfolder, so outputs land in the picked folder itself rather
        // than among them.
        folder = Files.createTempDirectory("out").toFile();
        new File(folder, "in").mkdir();
        tree = FolderProvider.install(RuntimeEnvironment.getApplication(), folder);
        Host.installTools();
    }

    private Uri image(String name, Bitmap.CompressFormat format) throws Exception {
        // A white 60 by 40 image with one black circle gives the tracer a single shape to find.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        new Canvas(bitmap).drawCircle(30, 20, 12, paint);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "in/" + name))) {
            bitmap.compress(format, 100, out);
        }
        return Host.document("in/" + name);
    }

    /**
     * The join is capped at 60 s. Idling the main looper afterwards lets the list updates posted
     * by the worker land before the assertions read them.
     */
    private static void awaitWorker() throws InterruptedException {
        Thread worker = SvgConverter.INSTANCE.worker;
        // A null worker means no conversion was started, so there is nothing to wait for.
        if (worker != null) {
            worker.join(60000);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pick the folder, pick a PNG and a JPEG: both become SVGs in the folder and the lists follow. */
    @Test
    public void picksAFolderAndImagesAndConvertsThem() throws Exception {
        MainActivity activity = startWithFolder(tree);
        ContentMainBinding content = activity.binding.appBarMain.appContent;
        assertEquals(activity.getString(R.string.msg_target_folder, folder.getName()), content.textViewTargetFolder.getText().toString());
        assertTrue(content.button.isEnabled());

        // The click opens the picker, and Host.answer returns its result to the activity.
        content.button.performClick();
        Host.answer(activity, Host.images(image("a.png", Bitmap.CompressFormat.PNG), image("b.jpg", Bitmap.CompressFormat.JPEG)));
        awaitWorker();
        assertTrue(new String(Files.readAllBytes(new File(folder, "a.svg").toPath())).contains("<svg"));
        assertTrue(new String(Files.readAllBytes(new File(folder, "b.svg").toPath())).contains("<svg"));
        List<ConvertItem> done = (List<ConvertItem>) SvgConverter.INSTANCE.doneItems.getValue();
        assertEquals(2, done.size());
        // Status 2 is the one a converted item ends with; a failed one ends at 3.
        assertEquals(2, done.get(0).status);
        assertEquals(2, content.recyclerViewFinished.getAdapter().getItemCount());
        assertEquals(0, content.recyclerView.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.processed, 2), content.layoutStatus.buttonProcessed.getText().toString());

        // The next start restores the folder.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(activity.getString(R.string.msg_target_folder, folder.getName()),
                again.binding.appBarMain.appContent.textViewTargetFolder.getText().toString());
    }

    private static MainActivity startWithFolder(Uri tree) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.appBarMain.appContent.buttonSaveTo.performClick();
        Host.answer(activity, Host.folder(tree));
        return activity;
    }

    /** Deleting a row while it converts stops its tool and takes it off the list; it is not done. */
    @Test
    public void deletingAnItemStopsItsConversion() throws Exception {
        MainActivity activity = startWithFolder(tree);
        // The preprocessing tool is overwritten with a script that sleeps 60 s, so the item is
        // still mid-conversion when its row is deleted.
        File slow = new File(SvgConverter.INSTANCE.preLib);
        Files.write(slow.toPath(), "#!/bin/sh\nexec sleep 60\n".getBytes());
        slow.setExecutable(true);
        ContentMainBinding content = activity.binding.appBarMain.appContent;
        content.button.performClick();
        Host.answer(activity, Host.images(image("a.png", Bitmap.CompressFormat.PNG)));
        ConvertItem item = ((List<ConvertItem>) SvgConverter.INSTANCE.pendingItems.getValue()).get(0);
        // Polls up to 600 times 50 ms, 30 s, until the tool process has been started.
        for (int i = 0; i < 600 && item.preProcess == null; i++) {
            Thread.sleep(50);
        }
        Process tool = item.preProcess;
        // Idling delivers the pending list to the adapter. Measuring and laying out create the
        // view holder, which findViewHolderForAdapterPosition does not return for an unlaid-out
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        content.recyclerView.measure(0, 0);
        content.recyclerView.layout(0, 0, 1000, 1000);
        ((adapters.ResultViewHolder) content.recyclerView.findViewHolderForAdapterPosition(0)).binding.actionButton.performClick();
        awaitWorker();
        assertTrue(item.removed);
        // The sleeping tool must have been ended, not left to run out its 60 s.
        assertTrue(!tool.isAlive());
        assertEquals(0, ((List) SvgConverter.INSTANCE.pendingItems.getValue()).size());
        assertEquals(0, ((List) SvgConverter.INSTANCE.doneItems.getValue()).size());
        assertTrue(!new File(folder, "a.svg").exists());
    }

    /** Nothing picked shows its message, a file that is not an image ends failed, a bad folder shows its message. */
    @Test
    public void errorPathsShowTheirMessageOrTheFailedStatus() throws Exception {
        MainActivity activity = startWithFolder(tree);
        ContentMainBinding content = activity.binding.appBarMain.appContent;
        content.button.performClick();
        // An empty selection shows a message and starts no conversion.
        Host.answer(activity, Host.images());
        assertEquals(activity.getString(R.string.msg_error_no_file_selected), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // A .png name over text content must end failed rather than be refused up front.
        Files.write(new File(folder, "in/c.png").toPath(), "not an image".getBytes());
        content.button.performClick();
        Host.answer(activity, Host.images(Host.document("in/c.png")));
        awaitWorker();
        List<ConvertItem> done = (List<ConvertItem>) SvgConverter.INSTANCE.doneItems.getValue();
        assertEquals(1, done.size());
        assertEquals(3, done.get(0).status);

        content.buttonSaveTo.performClick();
        // The input subfolder given as a document, not the tree from setUp, is refused as the
        // target.
        Host.answer(activity, Host.folder(Host.document("in")));
        assertEquals(activity.getString(R.string.msg_error_cannot_pick_the_folder), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}

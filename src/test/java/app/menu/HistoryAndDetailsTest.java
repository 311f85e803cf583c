package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import adapters.ConvertOptionsDialog;
import adapters.ResultViewHolder;
import app.convert.SvgConverter;
import dialog.ItemDetailDialog;
import host.FolderProvider;
import model.ConvertItem;
import net.garnovan.android.image2svg.MainActivity;
import net.garnovan.android.image2svg.R;
import ui.purchase.PurchaseDialogFragment;
import androidx.documentfile.provider.DocumentFile;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndDetailsTest {
    private MainActivity activity;
    private ConvertItem done;
    private ConvertItem failed;
    private ConvertItem waiting;

    @Before
    public void setUp() throws Exception {
        // A temp folder is exposed as a document tree, so outputUri is a real document URI the
        // share intent can carry.
        File folder = Files.createTempDirectory("out").toFile();
        Uri tree = FolderProvider.install(RuntimeEnvironment.getApplication(), folder);
        DocumentFile target = DocumentFile.fromTreeUri(RuntimeEnvironment.getApplication(), DocumentsContract.buildDocumentUriUsingTree(tree, "root"));
        done = new ConvertItem("a.png", "content://x/a.png", "a.svg", target);
        // done has status 2 and an output URI. failed has status 3 and no URI.
        done.status = 2;
        done.outputUri = DocumentsContract.buildDocumentUriUsingTree(tree, "root/a.svg").toString();
        failed = new ConvertItem("c.png", "content://x/c.png", "c.svg", target);
        failed.status = 3;
        waiting = new ConvertItem("d.png", "content://x/d.png", "d.svg", target);
        // The shared lists are cleared before they are filled, so entries left by another test
        // cannot change the counts.
        List<ConvertItem> doneItems = (List<ConvertItem>) SvgConverter.INSTANCE.doneItems.getValue();
        doneItems.clear();
        doneItems.add(done);
        doneItems.add(failed);
        List<ConvertItem> pending = (List<ConvertItem>) SvgConverter.INSTANCE.pendingItems.getValue();
        pending.clear();
        pending.add(waiting);
        // The activity is built after the lists are filled, so it shows them when it is created.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Measured and laid out by hand so the RecyclerView binds its rows. Without this,
     * findViewHolderForAdapterPosition gives null.
     */
    private static void layout(RecyclerView view) {
        view.measure(0, 0);
        view.layout(0, 0, 1000, 1000);
    }

    /** "History" lists the processed items; "clear history" keeps the finished ones only. */
    @Test
    public void historyListsProcessedItemsAndClearKeepsTheDoneOnes() {
        MaterialToolbar toolbar = activity.binding.appBarMain.toolbar;
        toolbar.getMenu().performIdentifierAction(R.id.history, 0);
        // Runs the main looper so the dialog's fragment transaction commits before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ConvertOptionsDialog history = (ConvertOptionsDialog) activity.getSupportFragmentManager().findFragmentByTag(ConvertOptionsDialog.class.getName());
        RecyclerView list = history.requireView().findViewById(R.id.recycler_view);
        // Two rows: done and failed. The pending item is not listed.
        assertEquals(2, list.getAdapter().getItemCount());

        toolbar.getMenu().performIdentifierAction(R.id.history_clear, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // After clearing, the processed list is unchanged and only the pending list is emptied.
        assertEquals(new ArrayList<>(List.of(done, failed)), SvgConverter.INSTANCE.doneItems.getValue());
        assertEquals(0, ((List) SvgConverter.INSTANCE.pendingItems.getValue()).size());
    }

    /** A processed row opens its details; share sends the SVG in a chooser, or shows a toast without one. */
    @Test
    public void processedRowOpensDetailsAndShareSendsTheSvg() {
        RecyclerView finished = activity.binding.appBarMain.appContent.recyclerViewFinished;
        layout(finished);
        ((ResultViewHolder) finished.findViewHolderForAdapterPosition(0)).binding.root.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ItemDetailDialog details = (ItemDetailDialog) activity.getSupportFragmentManager().findFragmentByTag(ItemDetailDialog.class.getName());
        assertSame(done, details.item);

        MaterialToolbar toolbar = details.requireView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        // The chooser wraps the share intent, which carries the SVG type and the output URI as its
        // stream.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/svg+xml", share.getType());
        assertEquals(Uri.parse(done.outputUri), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // failed has no output URI, so share shows the read-error toast and starts no chooser.
        details.item = failed;
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        assertEquals(activity.getString(R.string.msg_error_file_could_not_read), ShadowToast.getTextOfLatestToast());
    }

    /** The navigation button opens the drawer; its item opens the purchase dialog. */
    @Test
    public void navigationButtonOpensTheDrawerAndItsItemThePurchaseDialog() {
        ArrayList<View> found = new ArrayList<>();
        // The navigation button has no id, so it is found by its content description.
        activity.binding.appBarMain.toolbar.findViewsWithText(found, activity.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        // The drawer slides in as frames are drawn.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888));
        // At most 50 frames of 20 ms each, about one second of animation, before giving up.
        for (int i = 0; i < 50 && !activity.binding.root.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(activity.binding.root.isDrawerOpen(GravityCompat.START));

        activity.binding.navView.getMenu().performIdentifierAction(R.id.nav_purchase, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(PurchaseDialogFragment.class.getName()));
    }
}

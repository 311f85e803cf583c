package net.garnovan.android.image2svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.garnovan.android.image2svg.databinding.ContentMainBinding;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** A fresh start: version in the drawer header, toolbar, "pick a folder" label, convert disabled, empty lists. */
    @Test
    public void startsOnTheEmptyMainScreen() {
        // No @Config application here, so the manifest's MainApplication runs and sets the
        // converter up.
        assertEquals(MainApplication.class, RuntimeEnvironment.getApplication().getClass());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView version = activity.binding.navView.getHeaderView(0).findViewById(R.id.text_view_version);
        // The header shows the test build's version name.
        assertEquals("1.0", version.getText().toString());
        assertEquals(activity.getString(R.string.app_name), activity.binding.appBarMain.toolbar.getTitle().toString());
        ContentMainBinding content = activity.binding.appBarMain.appContent;
        assertEquals(activity.getString(R.string.msg_please_pick_target_folder), content.textViewTargetFolder.getText().toString());
        // Converting stays off until a target folder is picked.
        assertFalse(content.button.isEnabled());
        assertNotNull(content.recyclerView.getAdapter());
        // Both the pending and the finished lists start empty.
        assertEquals(0, content.recyclerView.getAdapter().getItemCount());
        assertEquals(0, content.recyclerViewFinished.getAdapter().getItemCount());
    }
}

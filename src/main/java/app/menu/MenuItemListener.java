package app.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import adapters.ConvertOptionsDialog;
import app.convert.AppActivity;
import app.convert.SvgConverter;
import dialog.ItemDetailDialog;
import model.ConvertItem;
import net.garnovan.android.image2svg.R;
import util.LiveDataHelper;

/**
 * The toolbar menus. Tag 18 is the main screen's: "history" opens the history dialog, "clear
 * history" keeps only the items whose status is neither 0 nor 1 in both lists. Any other tag is
 * the item detail dialog's: share sends the SVG, or shows that the file could not be read.
 */
public final class MenuItemListener implements androidx.appcompat.widget.Toolbar.OnMenuItemClickListener {
    public final Object target;
    /**
     * Selects how target is cast: 18 means an AppActivity, any other value an ItemDetailDialog; a
     * mismatch throws ClassCastException on the first click.
     */
    public final int tag;

    public MenuItemListener(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (tag) {
            case 18: {
                AppActivity activity = (AppActivity) target;
                int itemId = menuItem.getItemId();
                if (itemId == R.id.history) {
                    new ConvertOptionsDialog().show(activity.getSupportFragmentManager(), ConvertOptionsDialog.class.getName());
                    return true;
                } else if (itemId == R.id.history_clear) {
                    // Each list is filtered on its own; an item with status 0 or 1 is dropped from
                    // whichever list holds it.
                    keepFinished(SvgConverter.INSTANCE.pendingItems);
                    keepFinished(SvgConverter.INSTANCE.doneItems);
                    return true;
                }
                return false;
            }
            default: {
                ItemDetailDialog dialog = (ItemDetailDialog) target;
                if (menuItem.getItemId() == R.id.action_share) {
                    try {
                        // Any exception while building or starting the share, such as from a null
                        // outputUri, ends in the error toast below instead of propagating.
                        Uri fileUri = Uri.parse(dialog.item.outputUri);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/svg+xml");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        dialog.startActivity(Intent.createChooser(shareIntent, dialog.item.name));
                    } catch (Exception e) {
                        String msg = dialog.context.getString(R.string.msg_error_file_could_not_read);
                        // The previous toast is cancelled first, so repeated failures replace the
                        // message rather than queue behind it.
                        if (dialog.toast != null) {
                            dialog.toast.cancel();
                        }
                        dialog.toast = Toast.makeText(dialog.context, msg, Toast.LENGTH_SHORT);
                        dialog.toast.show();
                    }
                }
                // Returns true for every item in the detail dialog, even one other than share.
                return true;
            }
        }
    }

    /**
     * A null list becomes an empty one; the result is always a new ArrayList, never the old list
     * changed in place.
     */
    private static void keepFinished(MutableLiveData liveData) {
        List items = (List) liveData.getValue();
        ArrayList<ConvertItem> kept = new ArrayList<>();
        if (items != null) {
            for (Object obj : items) {
                ConvertItem item = (ConvertItem) obj;
                if (item.status != 0 && item.status != 1) {
                    kept.add(item);
                }
            }
        }
        LiveDataHelper.setValue(liveData, kept);
    }
}

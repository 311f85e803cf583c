package dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.appbar.MaterialToolbar;

import app.menu.MenuItemListener;
import model.ConvertItem;
import net.garnovan.android.image2svg.R;

/** The details of one processed item; its toolbar's share action sends the SVG (MenuItemListener). */
public final class ItemDetailDialog extends DialogFragment {
    /**
     * Set by the caller before the dialog shows; nothing here restores it after recreation.
     */
    public ConvertItem item;
    public Context context;
    public Toast toast;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from attach so later code has a context even if the dialog is detached.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_item_detail, container, false);
        if (item == null) {
            // Recreated without its item: there is nothing to show.
            dismiss();
            return view;
        }
        MaterialToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(item.name);
        toolbar.setOnMenuItemClickListener(new MenuItemListener(this, 0));
        TextView savedTo = view.findViewById(R.id.text_view_save_to);
        // The path shows the folder name with the SVG's name, for example Pictures and a.svg.
        savedTo.setText(getString(R.string.format_item_saved_path, item.saveLocation.getPath(), item.outputName));
        return view;
    }
}

package net.garnovan.android.image2svg.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import net.garnovan.android.image2svg.R;
import widgets.ProcessButtons;

/** View binding of content_main: the target folder, the two pick buttons, the status row and the two lists. */
public final class ContentMainBinding implements ViewBinding {
    public final View root;
    public final MaterialTextView textViewTargetFolder;
    public final MaterialButton buttonSaveTo;
    public final MaterialButton button;
    public final ProcessButtons layoutStatus;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewFinished;

    private ContentMainBinding(View root) {
        this.root = root;
        this.textViewTargetFolder = root.findViewById(R.id.text_view_target_folder);
        this.buttonSaveTo = root.findViewById(R.id.button_save_to);
        // Looked up from content_main's root, while ProcessButtons finds its own view with this id
        // inside layout_status.
        this.button = root.findViewById(R.id.button);
        // layout_status must exist, since ProcessButtons looks up inside it at once.
        this.layoutStatus = ProcessButtons.bind(root.findViewById(R.id.layout_status));
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.recyclerViewFinished = root.findViewById(R.id.recycler_view_finished);
    }

    public static ContentMainBinding bind(View root) {
        return new ContentMainBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

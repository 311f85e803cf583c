package net.garnovan.android.image2svg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.garnovan.android.image2svg.R;

/** View binding of layout_mask (written by hand; no generator here). */
public final class LayoutMaskBinding implements ViewBinding {
    /**
     * Private because the root is reached only through getRoot.
     */
    private final FrameLayout rootView;
    public final TextView maskMessage;

    private LayoutMaskBinding(FrameLayout rootView, TextView maskMessage) {
        this.rootView = rootView;
        this.maskMessage = maskMessage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutMaskBinding bind(View rootView) {
        // The root must be a FrameLayout; a missing mask_message leaves maskMessage null.
        return new LayoutMaskBinding((FrameLayout) rootView, rootView.findViewById(R.id.mask_message));
    }
}

/*
 * Holds the views of one item layout: a LinearLayout root, an action image button, two image
 * views, and title and subtitle text views. Each is passed in once through the constructor and
 * exposed as a final public field.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

public final class ItemBinding {
    public final AppCompatImageButton actionButton;
    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconSecond;
    public final LinearLayout root;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    /**
     * Takes titleView before subtitleView, so swapping those two arguments swaps which text view
     * each field names.
     */
    public ItemBinding(LinearLayout rootView, AppCompatImageButton actionButton,
            AppCompatImageView iconFirst, AppCompatImageView iconSecond,
            MaterialTextView titleView, MaterialTextView subtitleView) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}

/*
 * Shows a list of conversion items in a RecyclerView. updateItems swaps in a new list and lets
 * DiffUtil dispatch the change notifications, onCreateViewHolder inflates and checks a row layout,
 * and onBindViewHolder fills a row from one ConvertItem. Row clicks flow from ResultViewHolder
 * through ItemClickListener to a PositionCallback, which looks the position up in items and calls
 * onPositionClicked or onDeleteClicked with the index and the item. Every path reads the shared
 * items field, so replacing it only through updateItems keeps RecyclerView positions in step with
 * the list.
 */
package adapters;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.ItemBinding;

import androidx.viewbinding.ViewBindings;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;



import model.ConvertItem;
import model.ItemDiffCallback;


import net.garnovan.android.image2svg.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;



public final class ResultsAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * When false, every row hides its action button; when true, the button is hidden only for
     * items with status 1.
     */
    public final boolean showDeleteButton;
    /**
     * Selects the image source: true loads the item's local preview file, and false loads its
     * source URI.
     */
    public final boolean isFilePreview;
    /**
     * Called with the index and the item when a row body is clicked; PositionCallback type 0 reads
     * it.
     */
    public final Function2 onPositionClicked;
    /**
     * Called with the index and the item when a row's action button is clicked; PositionCallback
     * type 1 reads it.
     */
    public final Function2 onDeleteClicked;
    /**
     * Replaced as a whole by updateItems and never changed in place here; click callbacks read it
     * at click time.
     */
    public List items;
    public final LayoutInflater inflater;

    public ResultsAdapter(Context context, boolean showDeleteButton, boolean isFilePreview, Function2 onPositionClicked, Function2 onDeleteClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.showDeleteButton = showDeleteButton;
        this.isFilePreview = isFilePreview;
        this.onPositionClicked = onPositionClicked;
        this.onDeleteClicked = onDeleteClicked;
        // Starts from the empty list, so getItemCount is 0 before the first updateItems.
        this.items = java.util.Collections.emptyList();
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
    }

    public final void updateItems(List newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        // The diff is computed before the assignment because ItemDiffCallback must compare the old
        // contents with newData; it runs on the calling thread.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(this.items, newData));
        this.items = newData;
        // Dispatching after the assignment matters, because the notifications can trigger
        // onBindViewHolder, which must read newData.
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    @Override // androidx.recyclerview.widget.a1_2
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.a1_2
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResultViewHolder holder = (ResultViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "itemViewHolder");
        // The RecyclerView passes a position below getItemCount, which is the current items size.
        ConvertItem item = (ConvertItem) this.items.get(position);
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemBinding binding = holder.binding;
        binding.titleView.setText(item.name);
        // Visible unless the delete button must be hidden below.
        int visibility = View.VISIBLE;
        if (this.isFilePreview) {
            AppCompatImageView imageView = binding.iconFirst;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            String preview = item.previewPath;
            // A null previewPath becomes an empty path, so the File constructor never receives
            // null.
            Glide.with(imageView).load(new File(preview == null ? "" : preview)).into(imageView);
        } else {
            // Non-preview rows load from the item's source URI through the adapter context rather
            // than the image view.
            Glide.with(context).load(Uri.parse(item.sourceUri)).into(binding.iconFirst);
        }
        // Status icon chosen by the item's status code.
        int status = item.status;
        // Statuses 0 to 4 map to the hourglass, converting, done, a resource given by its raw id,
        // and cancel icons; any other status gives 0, which leaves the status image empty. For
        // example, status 2 shows the done icon.
        int statusIcon = status != 0 ? status != 1 ? status != 2 ? status != 3 ? status != 4 ? 0 : R.drawable.ic_cancel_black_24dp : 2131230954 : R.drawable.ic_done_black_24dp : R.drawable.ic_converting_black_24dp : R.drawable.ic_hourglass_empty_black_24dp;
        binding.iconSecond.setImageResource(statusIcon);
        MaterialTextView saveToView = binding.subtitleView;
        // The subtitle is a formatted string built from saveLocation's path and the output name,
        // so saveLocation must be non-null.
        saveToView.setText(context.getString(R.string.format_item_saved_path, item.saveLocation.getPath(), item.outputName));
        AppCompatImageButton deleteButton = binding.actionButton;
        // Status 1 always hides the button, so a row showing the converting icon offers no delete
        // action; showDeleteButton true with status 2 keeps it visible.
        if (!this.showDeleteButton || item.status == 1) {
            visibility = View.GONE;
        }
        // Visibility is set on every bind, in both directions, because a recycled holder keeps the
        // state of the last row it showed.
        deleteButton.setVisibility(visibility);
    }

    @Override // androidx.recyclerview.widget.a1_2
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params resolve.
        View view = this.inflater.inflate(R.layout.adapter_item, parent, false);
        // missingId always holds the id being looked up next, so the exception below names the
        // first absent child.
        int missingId = R.id.button_delete;
        AppCompatImageButton buttonDelete = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.button_delete);
        if (buttonDelete != null) {
            missingId = R.id.image_view;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image_view);
            if (imageView != null) {
                missingId = R.id.image_view_status;
                AppCompatImageView imageViewStatus = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image_view_status);
                if (imageViewStatus != null) {
                    missingId = R.id.text_view_input_size;
                    MaterialTextView textViewInputSize = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_view_input_size);
                    if (textViewInputSize != null) {
                        missingId = R.id.text_view_name;
                        MaterialTextView textViewName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_view_name);
                        if (textViewName != null) {
                            missingId = R.id.text_view_output_saved;
                            MaterialTextView textViewOutputSaved = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_view_output_saved);
                            if (textViewOutputSaved != null) {
                                missingId = R.id.text_view_output_saved_label;
                                MaterialTextView textViewOutputSavedLabel = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_view_output_saved_label);
                                if (textViewOutputSavedLabel != null) {
                                    missingId = R.id.text_view_output_size;
                                    MaterialTextView textViewOutputSize = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_view_output_size);
                                    if (textViewOutputSize != null) {
                                        missingId = R.id.text_view_progress;
                                        MaterialTextView textViewProgress = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_view_progress);
                                        if (textViewProgress != null) {
                                            missingId = R.id.text_view_save_to;
                                            MaterialTextView textViewSaveTo = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_view_save_to);
                                            if (textViewSaveTo != null) {
                                                missingId = R.id.view_group_save_to;
                                                LinearLayout viewGroupSaveTo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_group_save_to);
                                                if (viewGroupSaveTo != null) {
                                                    missingId = R.id.view_group_size_saved;
                                                    LinearLayout viewGroupSizeSaved = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_group_size_saved);
                                                    if (viewGroupSizeSaved != null) {
                                                        // All twelve looked-up children exist at this point,
                                                        // and the root itself is expected to be a
                                                        // LinearLayout.
                                                        LinearLayout rootView = (LinearLayout) view;
                                                        // Only six of the views go into the binding; the
                                                        // others are checked for presence and not kept.
                                                        ItemBinding binding = new ItemBinding(rootView, buttonDelete, imageView, imageViewStatus, textViewName, textViewSaveTo);
                                                        // Each holder gets new callbacks, type 0 for row
                                                        // clicks and type 1 for delete; both read items at
                                                        // click time, so they see later updateItems calls.
                                                        return new ResultViewHolder(binding, new PositionCallback(this, 0), new PositionCallback(this, 1));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

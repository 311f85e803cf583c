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
import androidx.recyclerview.widget.a1_2;
import androidx.recyclerview.widget.b2_2;
import androidx.recyclerview.widget.s0_2;
import androidx.recyclerview.widget.u_2;

import com.bumptech.glide.l_2;
import com.bumptech.glide.n_2;
import com.google.android.material.textview.MaterialTextView;

import databinding.AdapterItemBinding;

import ec.d0_2;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import k2.h0_2;

import l6.z0_2;

import model.ConvertItem;
import model.ItemDiffCallback;

import nb.p_2;

import net.garnovan.android.image2svg.R;

import p3.h_2;

import y3.i_2;
import y3.j_2;
import y3.o_2;

/**
 * RecyclerView adapter listing ConvertItem results, each with a name, preview image, status icon,
 * save path and optional delete button.
 */
public final class ResultsAdapter extends a1_2 {

    public final Context context;
    public final boolean showDeleteButton;
    public final boolean isFilePreview;
    public final yb.c_2 onPositionClicked;
    public final yb.c_2 onDeleteClicked;
    public List items;
    public final LayoutInflater inflater;

    public ResultsAdapter(Context context, boolean showDeleteButton, boolean isFilePreview, yb.c_2 onPositionClicked, yb.c_2 onDeleteClicked) {
        y4.b_2.J(context, "context");
        this.context = context;
        this.showDeleteButton = showDeleteButton;
        this.isFilePreview = isFilePreview;
        this.onPositionClicked = onPositionClicked;
        this.onDeleteClicked = onDeleteClicked;
        // Starts from the empty list in p_2.b, so getItemCount is 0 before the first updateItems.
        this.items = p_2.b;
        LayoutInflater from = LayoutInflater.from(context);
        y4.b_2.I(from, "from(...)");
        this.inflater = from;
    }

    public final void updateItems(List newData) {
        y4.b_2.J(newData, "newData");
        // The diff must be computed against the old list before items is replaced, then dispatched
        // after, so notifications match the new contents.
        u_2 diffResult = z0_2.d(new ItemDiffCallback(this.items, newData));
        this.items = newData;
        diffResult.a(new s0_2(this));
    }

    @Override // androidx.recyclerview.widget.a1_2
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.a1_2
    public final void onBindViewHolder(b2_2 viewHolder, int position) {
        ResultViewHolder holder = (ResultViewHolder) viewHolder;
        y4.b_2.J(holder, "itemViewHolder");
        ConvertItem item = (ConvertItem) this.items.get(position);
        Context context = this.context;
        y4.b_2.J(context, "context");
        y4.b_2.J(item, "item");
        AdapterItemBinding binding = holder.binding;
        binding.textViewName.setText(item.name);
        // 0 is View.VISIBLE; it becomes 8 (View.GONE) below when the delete button must be hidden.
        int visibility = 0;
        if (this.isFilePreview) {
            AppCompatImageView imageView = binding.imageView;
            y4.b_2.I(imageView, "imageView");
            String preview = item.previewPath;
            // File previews load from previewPath; a null path is passed as an empty string.
            y4.b_2.U0(preview == null ? "" : preview, imageView);
        } else {
            n_2 requestManager = com.bumptech.glide.b_2.d(context);
            Uri uri = Uri.parse(item.uri);
            requestManager.getClass();
            l_2 builder = new l_2(requestManager.b, requestManager, Drawable.class, requestManager.c);
            l_2 loaded = builder.x(uri);
            l_2 request = loaded;
            // Resources inside the app package are keyed by app version and night-mode bits, so a
            // cached image is reloaded after an update or theme change.
            if (uri != null && "android.resource".equals(uri.getScheme())) {
                Context builderContext = builder.B;
                e4.a_2 themed = (l_2) loaded.o(builderContext.getTheme());
                ConcurrentHashMap cache = h4.b_2.a;
                String packageName = builderContext.getPackageName();
                ConcurrentHashMap versionCache = h4.b_2.a;
                h_2 key = (h_2) versionCache.get(packageName);
                if (key == null) {
                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.getPackageName(), e);
                    }
                    // If the package info cannot be read, a random UUID is used, so such images
                    // never hit an earlier cache entry.
                    String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                    h4.d_2 newKey = new h4.d_2(version);
                    // putIfAbsent keeps whichever key another thread stored first; only when none
                    // existed is the new key used.
                    key = (h_2) versionCache.putIfAbsent(packageName, newKey);
                    if (key == null) {
                        key = newKey;
                    }
                }
                // uiMode & 48 keeps only the night-mode bits, e.g. 0x21 gives 0x20.
                request = (l_2) themed.m(new h4.a_2(builderContext.getResources().getConfiguration().uiMode & 48, key));
            }
            request.getClass();
            i4.l_2.a();
            h0_2.a0(binding.imageView);
            e4.a_2 options = request;
            // Scale-type transforms apply only when the request has no explicit transform flag
            // (2048) and the option field o is set; each works on a clone so request itself is
            // unchanged.
            if (!e4.a_2.f(request.b, 2048) && request.o && binding.imageView.getScaleType() != null) {
                switch (binding.imageView.getScaleType()) {
                    case CENTER_CROP:
                        options = request.clone().g(o_2.c, new i_2());
                        break;
                    case CENTER_INSIDE:
                    case FIT_XY:
                        options = request.clone().g(o_2.b, new j_2());
                        options.z = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = request.clone().g(o_2.a, new y3.u_2());
                        options.z = true;
                        break;
                    default:
                        options = request;
                        break;
                }
            }
            request.E.c.getClass();
            Class<Bitmap> bitmapClass = Bitmap.class;
            Class transcodeClass = request.D;
            f4.b_2 target;
            // Bitmap requests get target kind 0, Drawable ones kind 1; any other transcode class
            // throws.
            if (bitmapClass.equals(transcodeClass)) {
                target = new f4.b_2(binding.imageView, 0);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new f4.b_2(binding.imageView, 1);
            }
            request.w(target, options);
        }
        // Status icon chosen by the item's status code.
        int status = item.status;
        // Status 0 to 4 map to waiting, converting, done, a fixed drawable id and cancelled; any
        // other code clears the icon with 0.
        int statusIcon = status != 0 ? status != 1 ? status != 2 ? status != 3 ? status != 4 ? 0 : R.drawable.ic_cancel_black_24dp : 2131230954 : R.drawable.ic_done_black_24dp : R.drawable.ic_converting_black_24dp : R.drawable.ic_hourglass_empty_black_24dp;
        binding.imageViewStatus.setImageResource(statusIcon);
        MaterialTextView saveToView = binding.textViewSaveTo;
        saveToView.setText(context.getString(R.string.format_item_saved_path, item.saveLocation.getPath(), item.outputName));
        AppCompatImageButton deleteButton = binding.buttonDelete;
        // Delete is hidden when disabled for the adapter or while the item has status 1
        // (converting).
        if (!this.showDeleteButton || item.status == 1) {
            visibility = 8;
        }
        deleteButton.setVisibility(visibility);
    }

    @Override // androidx.recyclerview.widget.a1_2
    public final b2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        y4.b_2.J(parent, "parent");
        View view = this.inflater.inflate(R.layout.adapter_item, parent, false);
        // missingId always names the view being looked up next, so the exception reports the first
        // absent view.
        int missingId = R.id_2.button_delete;
        AppCompatImageButton buttonDelete = (AppCompatImageButton) d0_2.m0(view, R.id_2.button_delete);
        if (buttonDelete != null) {
            missingId = R.id_2.image_view;
            AppCompatImageView imageView = (AppCompatImageView) d0_2.m0(view, R.id_2.image_view);
            if (imageView != null) {
                missingId = R.id_2.image_view_status;
                AppCompatImageView imageViewStatus = (AppCompatImageView) d0_2.m0(view, R.id_2.image_view_status);
                if (imageViewStatus != null) {
                    missingId = R.id_2.text_view_input_size;
                    MaterialTextView textViewInputSize = (MaterialTextView) d0_2.m0(view, R.id_2.text_view_input_size);
                    if (textViewInputSize != null) {
                        missingId = R.id_2.text_view_name;
                        MaterialTextView textViewName = (MaterialTextView) d0_2.m0(view, R.id_2.text_view_name);
                        if (textViewName != null) {
                            missingId = R.id_2.text_view_output_saved;
                            MaterialTextView textViewOutputSaved = (MaterialTextView) d0_2.m0(view, R.id_2.text_view_output_saved);
                            if (textViewOutputSaved != null) {
                                missingId = R.id_2.text_view_output_saved_label;
                                MaterialTextView textViewOutputSavedLabel = (MaterialTextView) d0_2.m0(view, R.id_2.text_view_output_saved_label);
                                if (textViewOutputSavedLabel != null) {
                                    missingId = R.id_2.text_view_output_size;
                                    MaterialTextView textViewOutputSize = (MaterialTextView) d0_2.m0(view, R.id_2.text_view_output_size);
                                    if (textViewOutputSize != null) {
                                        missingId = R.id_2.text_view_progress;
                                        MaterialTextView textViewProgress = (MaterialTextView) d0_2.m0(view, R.id_2.text_view_progress);
                                        if (textViewProgress != null) {
                                            missingId = R.id_2.text_view_save_to;
                                            MaterialTextView textViewSaveTo = (MaterialTextView) d0_2.m0(view, R.id_2.text_view_save_to);
                                            if (textViewSaveTo != null) {
                                                missingId = R.id_2.view_group_save_to;
                                                LinearLayout viewGroupSaveTo = (LinearLayout) d0_2.m0(view, R.id_2.view_group_save_to);
                                                if (viewGroupSaveTo != null) {
                                                    missingId = R.id_2.view_group_size_saved;
                                                    LinearLayout viewGroupSizeSaved = (LinearLayout) d0_2.m0(view, R.id_2.view_group_size_saved);
                                                    if (viewGroupSizeSaved != null) {
                                                        LinearLayout rootView = (LinearLayout) view;
                                                        // Only some of the looked-up views go into the
                                                        // binding, but all must exist or creation throws.
                                                        AdapterItemBinding binding = new AdapterItemBinding(rootView, buttonDelete, imageView, imageViewStatus, textViewName, textViewSaveTo);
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
        // Reached only when a required child view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

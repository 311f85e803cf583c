package net.garnovan.android.image2svg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import net.garnovan.android.image2svg.R;

/** View binding of support_fragment_dialog_purchase (written by hand; no generator here). */
public final class SupportFragmentDialogPurchaseBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialToolbar fragmentDialogPurchaseToolbar;
    public final LinearLayout viewGroupGetPaidVersion;
    public final MaterialButton buttonGetPaidVersion;
    public final LinearLayout viewGroupRewardVideo;
    public final MaterialButton buttonWatchVideo;
    public final ProgressBar progressBarRewardLoading;
    public final LinearLayout viewGroupSkuList;
    public final LinearLayout skuGroup;
    public final LayoutMaskBinding layoutMask;

    private SupportFragmentDialogPurchaseBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.fragmentDialogPurchaseToolbar = rootView.findViewById(R.id.fragment_dialog_purchase_toolbar);
        this.viewGroupGetPaidVersion = rootView.findViewById(R.id.view_group_get_paid_version);
        this.buttonGetPaidVersion = rootView.findViewById(R.id.button_get_paid_version);
        this.viewGroupRewardVideo = rootView.findViewById(R.id.view_group_reward_video);
        this.buttonWatchVideo = rootView.findViewById(R.id.button_watch_video);
        this.progressBarRewardLoading = rootView.findViewById(R.id.progress_bar_reward_loading);
        this.viewGroupSkuList = rootView.findViewById(R.id.view_group_sku_list);
        this.skuGroup = rootView.findViewById(R.id.sku_group);
        // layout_mask must exist and be a FrameLayout, or the nested bind fails.
        this.layoutMask = LayoutMaskBinding.bind(rootView.findViewById(R.id.layout_mask));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SupportFragmentDialogPurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportFragmentDialogPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand, so bind always gets the inflated view
        // and never the parent.
        View root = inflater.inflate(R.layout.support_fragment_dialog_purchase, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent throws here; the one-argument inflate always
            // passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SupportFragmentDialogPurchaseBinding bind(View rootView) {
        // A root that is not a FrameLayout fails this cast.
        return new SupportFragmentDialogPurchaseBinding((FrameLayout) rootView);
    }
}

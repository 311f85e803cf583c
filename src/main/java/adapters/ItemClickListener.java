/*
 * One click listener class serves three actions, chosen by the type code given at construction.
 * Codes 0 and 1 pass the clicked holder's adapter position to a position callback. Any other code
 * opens a store details page from a purchase dialog. The target and extra fields hold objects of a
 * different type for each code, so callers must pair each code with matching objects or the casts
 * in onClick fail.
 */
package adapters;

import android.view.View;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ui.purchase.PurchaseDialogFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object extra;

    public ItemClickListener(int type, Object target, Object extra) {

        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object extra = this.extra;
        Object target = this.target;
        // Types 0 and 1 take the same steps and differ only in which callback the holder was wired
        // with.
        switch (this.type) {
            case 0:
                Function1 onPosClicked = (Function1) target;
                RecyclerView.ViewHolder holder = (ResultViewHolder) extra;
                Intrinsics.checkNotNullParameter(onPosClicked, "$onPosClicked");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                // removed; PositionCallback catches the IndexOutOfBoundsException the list lookup
                // then raises.
                onPosClicked.invoke(holder.getAdapterPosition());
                return;
            case 1:
                Function1 onPosDeleteClicked = (Function1) target;
                RecyclerView.ViewHolder deleteHolder = (ResultViewHolder) extra;
                Intrinsics.checkNotNullParameter(onPosDeleteClicked, "$onPosDeleteClicked");
                Intrinsics.checkNotNullParameter(deleteHolder, "this$0");
                onPosDeleteClicked.invoke(deleteHolder.getAdapterPosition());
                return;
            default:
                PurchaseDialogFragment fragment = (PurchaseDialogFragment) target;
                String argument = (String) extra;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null market fails on throwUninitializedPropertyAccessException("market") instead
                // of opening the activity with the argument.
                if (((net.garnovan.android.image2svg.MainApplication) fragment.requireActivity().getApplication()).market != null) {
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + argument)));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("market");
                throw null;
        }
    }
}

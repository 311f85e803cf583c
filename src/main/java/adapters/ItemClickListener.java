package adapters;

import android.view.View;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ui.purchase.PurchaseDialogFragment;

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
        // One listener class serves three roles picked by type: 0 is a row click, 1 is a delete
        // click, anything else is a purchase action.
        int type = this.type;
        Object extra = this.extra;
        Object target = this.target;
        switch (type) {
            case 0:
                yb.b_2 onPosClicked = (yb.b_2) target;
                RecyclerView.ViewHolder holder = (ResultViewHolder) extra;
                int typeItem = ResultViewHolder.TYPE_ITEM;
                y4.b_2.J(onPosClicked, "$onPosClicked");
                y4.b_2.J(holder, "this$0");
                // The adapter position is read at click time rather than bind time, so it follows
                // rows that moved after binding.
                onPosClicked.invoke(holder.getAdapterPosition());
                return;
            case 1:
                yb.b_2 onPosDeleteClicked = (yb.b_2) target;
                RecyclerView.ViewHolder deleteHolder = (ResultViewHolder) extra;
                int itemType = ResultViewHolder.TYPE_ITEM;
                y4.b_2.J(onPosDeleteClicked, "$onPosDeleteClicked");
                y4.b_2.J(deleteHolder, "this$0");
                onPosDeleteClicked.invoke(deleteHolder.getAdapterPosition());
                return;
            default:
                // In the default case target must be a PurchaseDialogFragment and extra its String
                // argument, or the casts throw ClassCastException.
                PurchaseDialogFragment fragment = (PurchaseDialogFragment) target;
                String argument = (String) extra;
                int codeNone = PurchaseDialogFragment.CODE_NONE;
                y4.b_2.J(fragment, "this$0");
                // A null market fails on t1("market") instead of opening the activity with the
                // argument.
                if (((net.garnovan.android.image2svg.MainApplication) fragment.requireActivity().getApplication()).market != null) {
                    FragmentActivity activity = fragment.requireActivity();
                    y4.b_2.I(activity, "requireActivity(...)");
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + argument)));
                    return;
                }
                y4.b_2.t1("market");
                throw null;
        }
    }
}

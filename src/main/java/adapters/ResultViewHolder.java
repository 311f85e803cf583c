/*
 * Holds one row's binding and wires the row body and its action button to the click and delete
 * callbacks, each through an ItemClickListener that reads this holder's position on click.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

public final class ResultViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_ITEM = 0;
    public final ItemBinding binding;

    public ResultViewHolder(ItemBinding binding, PositionCallback onPosClicked, PositionCallback onPosDeleteClick) {
        super(binding.root);
        binding.root.setOnClickListener(new ItemClickListener(0, onPosClicked, this));
        binding.actionButton.setOnClickListener(new ItemClickListener(1, onPosDeleteClick, this));
        this.binding = binding;
    }
}

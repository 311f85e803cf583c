package adapters;

import androidx.recyclerview.widget.b2_2;

import databinding.AdapterItemBinding;

/**
 * Holds the row binding and wires row and delete clicks to the given position callbacks.
 */
public final class ResultViewHolder extends b2_2 {

    public static final int TYPE_ITEM = 0;
    public final AdapterItemBinding binding;

    public ResultViewHolder(AdapterItemBinding binding, PositionCallback onPosClicked, PositionCallback onPosDeleteClick) {
        super(binding.rootView);
        // The holder itself is the extra, so listeners read the current adapter position when
        // clicked.
        binding.rootView.setOnClickListener(new ItemClickListener(0, onPosClicked, this));
        binding.buttonDelete.setOnClickListener(new ItemClickListener(1, onPosDeleteClick, this));
        this.binding = binding;
    }
}

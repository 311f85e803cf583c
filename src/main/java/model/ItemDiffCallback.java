package model;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Compares two lists of ConvertItem for ResultsAdapter. Items are the same when their ids are;
 * their contents always count as changed, because an item's status changes in place and the old
 * state is not kept.
 */
public final class ItemDiffCallback extends DiffUtil.Callback {
    private final List oldItems;
    private final List newItems;

    public ItemDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Ids are unique per process, so equal ids mean the same item even across copies of the
        // list.
        return ((ConvertItem) oldItems.get(oldPosition)).id == ((ConvertItem) newItems.get(newPosition)).id;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // False makes every kept item rebind: a redraw each time, but a stale status is never
        // shown.
        return false;
    }
}

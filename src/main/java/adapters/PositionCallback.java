package adapters;

import mb.x_2;

/**
 * Maps an adapter position to the click or delete callback of ResultsAdapter; type 0 is click, any
 * other value is delete.
 */
public final class PositionCallback implements yb.b_2 {

    public final int type;
    public final ResultsAdapter adapter;

    public PositionCallback(ResultsAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object position) {
        x_2 unit = x_2.a;
        int index = ((Integer) position).intValue();
        ResultsAdapter adapter = this.adapter;
        switch (this.type) {
            case 0:
                y4.b_2.J(adapter, "this$0");
                // The position can be stale or -1 after the list changed, so the lookup is guarded
                // and such clicks are dropped silently.
                try {
                    adapter.onPositionClicked.invoke(index, adapter.items.get(index));
                } catch (IndexOutOfBoundsException ignored) {
                    // Positions outside the current list are ignored.
                }
                return unit;
            default:
                y4.b_2.J(adapter, "this$0");
                try {
                    adapter.onDeleteClicked.invoke(index, adapter.items.get(index));
                } catch (IndexOutOfBoundsException ignored) {
                    // Positions outside the current list are ignored.
                }
                return unit;
        }
    }
}

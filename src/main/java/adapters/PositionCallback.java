/*
 * Turns a holder's integer click position into a call on one of the adapter's two Function2
 * callbacks, passing both the index and the item at that index in the adapter's current items
 * list. Type 0 selects onPositionClicked and any other type selects onDeleteClicked. The result is
 * always Unit.
 */
package adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class PositionCallback implements Function1 {

    public final int type;
    public final ResultsAdapter adapter;

    public PositionCallback(ResultsAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object position) {
        Unit unit = Unit.INSTANCE;
        // The position arrives boxed as the Function1 argument, and anything that is not an
        // Integer fails this cast.
        int index = ((Integer) position).intValue();
        ResultsAdapter adapter = this.adapter;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                try {
                    adapter.onPositionClicked.invoke(index, adapter.items.get(index));
                } catch (IndexOutOfBoundsException ignored) {
                    // Positions outside the current list are ignored.
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                try {
                    adapter.onDeleteClicked.invoke(index, adapter.items.get(index));
                } catch (IndexOutOfBoundsException ignored) {
                    // Positions outside the current list are ignored.
                }
                return unit;
        }
    }
}

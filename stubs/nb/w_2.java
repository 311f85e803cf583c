package nb;

import java.util.AbstractList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for R8's name of kotlin.collections.ReversedListReadOnly: hands on to CollectionsKt.asReversed. */
public final class w_2 extends AbstractList {
    private final List reversed;

    public w_2(List delegate) {
        this.reversed = CollectionsKt.asReversed(delegate);
    }

    @Override
    public Object get(int index) {
        return reversed.get(index);
    }

    @Override
    public int size() {
        return reversed.size();
    }
}

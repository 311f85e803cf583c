package nb;

import java.util.Set;

import kotlin.collections.ArraysKt;

/** Stand-in for R8's name of kotlin.collections.ArraysKt. */
public final class k_2 {
    private k_2() {
    }

    /** ArraysKt.toSet. */
    public static Set r3(Object[] elements) {
        return ArraysKt.toSet(elements);
    }
}

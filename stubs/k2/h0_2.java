package k2;

import java.util.List;

/** Stand-in for R8's merged helper class of this name: kotlin.collections' listOf. */
public final class h0_2 {
    private h0_2() {
    }

    /** kotlin.collections.ArraysKt.asList, as listOf(vararg). */
    public static List H1(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}

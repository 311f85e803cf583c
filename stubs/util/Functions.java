package util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stand-in for R8's name of kotlin's LazyKt. */
public final class Functions {
    private Functions() {
    }

    /** lazy(initializer): the value is computed on first use only. */
    public static Lazy defer(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}

package androidx.fragment.app;

/** Stand-in for a fragment-library internal of this name: m = its pending entries. */
public final class b1_2 {
    public final Iterable<?> m;

    public b1_2(Iterable<?> m) {
        this.m = m;
    }
}

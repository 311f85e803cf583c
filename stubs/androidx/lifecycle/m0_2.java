package androidx.lifecycle;

/**
 * Stand-in for R8's name of ProcessLifecycleOwner: b = started count, c = resumed count,
 * d = pause sent, e = stop sent, g = its registry, j = the process-wide instance.
 */
public final class m0_2 implements LifecycleOwner {
    public static final m0_2 j = new m0_2();

    public int b;
    public int c;
    public boolean d = true;
    public boolean e = true;
    public final LifecycleRegistry g = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return g;
    }
}

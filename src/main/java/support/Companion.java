package support;

/**
 * R8's shared class for Kotlin companion objects, one kind per owner (8 = BillingManager's, created
 * in its static init and holding nothing).
 */
public final class Companion {
    public final int kind;

    /**
     * The second argument is ignored; only kind is kept.
     */
    public Companion(int kind, int unused) {
        this.kind = kind;
    }
}

package kotlin.jvm.internal;

/**
 * Stand-in for OMID's SDK holder (com.iab.omid.library.adcolony.Omid): d.a(context) activates it.
 * The context is taken as Object: test sandboxes load kotlin.* outside the Android class loader.
 */
public final class k_2 {
    public static final Sdk d = new Sdk();

    private k_2() {
    }

    public static final class Sdk {
        public boolean active;

        public void a(Object context) {
            if (context == null) {
                throw new IllegalArgumentException("Application Context cannot be null");
            }
            active = true;
        }
    }
}

package kotlin.jvm.internal;

import android.content.Context;

/** Stand-in for OMID's SDK holder (com.iab.omid.library.adcolony.Omid): d.a(context) activates it. */
public final class k_2 {
    public static final Sdk d = new Sdk();

    private k_2() {
    }

    public static final class Sdk {
        public boolean active;

        public void a(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Application Context cannot be null");
            }
            active = true;
        }
    }
}

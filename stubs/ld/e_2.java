package ld;

import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;

/** Stand-in for R8's name of kotlin-reflect's name.FqNameUnsafe: holds the real FqNameUnsafe. */
public final class e_2 {
    public final FqNameUnsafe fqName;

    public e_2(FqNameUnsafe fqName) {
        this.fqName = fqName;
    }
}

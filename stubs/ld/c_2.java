package ld;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/** Stand-in for R8's name of kotlin-reflect's name.FqName: hands on to the real FqName it holds. */
public final class c_2 {
    public final FqName fqName;

    public c_2(String fqName) {
        this.fqName = new FqName(fqName);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && fqName.equals(((c_2) other).fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName.toString();
    }
}

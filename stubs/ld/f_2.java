package ld;

import kotlin.reflect.jvm.internal.impl.name.Name;

/** Stand-in for R8's name of kotlin-reflect's name.Name: holds the real Name. */
public final class f_2 {
    public final Name name;

    public f_2(Name name) {
        this.name = name;
    }
}

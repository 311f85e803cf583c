package identifiers;

import kotlin.reflect.jvm.internal.impl.name.Name;

/** Stand-in for R8's name of kotlin-reflect's name.Name: hands on to the real Name it holds. */
public final class Identifier {
    public final Name name;

    public Identifier(Name name) {
        this.name = name;
    }

    public String asString() {
        return name.asString();
    }
}

package constants;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

/** Stand-in for R8's name of kotlin-reflect's resolve.constants.ClassLiteralValue: holds the real value. */
public final class ClassLiteral {
    public final ClassLiteralValue value;

    public ClassLiteral(ClassLiteralValue value) {
        this.value = value;
    }
}

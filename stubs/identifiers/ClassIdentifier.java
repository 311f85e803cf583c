package identifiers;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/** Stand-in for R8's name of kotlin-reflect's name.ClassId: holds the real ClassId. */
public final class ClassIdentifier {
    public final ClassId classId;

    public ClassIdentifier(ClassId classId) {
        this.classId = classId;
    }
}

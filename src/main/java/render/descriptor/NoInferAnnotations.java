package render.descriptor;

import java.util.Set;

import ld.c_2;
import nb.k_2;

public abstract class NoInferAnnotations {

    /**
     * Annotation names matched by fully qualified name; the set is built once and shared.
     */
    public static final Set annotationFqNames = k_2.r3(new c_2[]{new c_2("kotlin.internal.NoInfer"), new c_2("kotlin.internal.Exact")});
}

/*
 * Shared constant set built from two c_2 values created from the strings kotlin.internal.NoInfer
 * and kotlin.internal.Exact.
 */
package render.descriptor;

import java.util.Set;

import ld.c_2;
import kotlin.collections.ArraysKt;

public abstract class NoInferAnnotations {

    public static final Set annotationFqNames = ArraysKt.toSet(new c_2[]{new c_2("kotlin.internal.NoInfer"), new c_2("kotlin.internal.Exact")});
}

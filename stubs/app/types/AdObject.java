package app.types;

/** Stand-in for R8's name of kotlin-reflect's TypeArgumentListMarker: a list of type arguments. */
public interface AdObject extends kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker {
}

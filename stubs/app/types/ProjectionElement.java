package app.types;

/** Stand-in for R8's name of kotlin-reflect's TypeParameterMarker: a type parameter. */
public interface ProjectionElement extends kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker {
}

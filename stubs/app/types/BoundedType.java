package app.types;

/** Stand-in for R8's name of kotlin-reflect's FlexibleTypeMarker: a type with a lower and an upper bound. */
public interface BoundedType extends kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker {
}

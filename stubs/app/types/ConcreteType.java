package app.types;

/** Stand-in for R8's name of kotlin-reflect's SimpleTypeMarker: a type that is not flexible. */
public interface ConcreteType extends kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker {
}

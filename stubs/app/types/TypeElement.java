package app.types;

/** Stand-in for R8's name of kotlin-reflect's KotlinTypeMarker: any type handle. */
public interface TypeElement extends kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker {
}

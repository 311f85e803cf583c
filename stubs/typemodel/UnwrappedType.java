package typemodel;

/** Stand-in for R8's name of kotlin-reflect's KotlinTypeMarker, as a result type. */
public interface UnwrappedType extends kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker {
}

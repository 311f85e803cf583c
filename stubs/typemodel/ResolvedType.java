package typemodel;

/** Stand-in for R8's name of kotlin-reflect's SimpleTypeMarker, as a result type. */
public interface ResolvedType extends kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker {
}

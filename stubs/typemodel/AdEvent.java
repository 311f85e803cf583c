package typemodel;

/** Stand-in for R8's name of kotlin-reflect's TypeArgumentMarker: one type argument. */
public interface AdEvent extends kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker {
}

package typemodel;

/** Stand-in for R8's name of kotlin-reflect's TypeConstructorMarker, as the result of typeConstructor(). */
public interface ClassifierRef extends kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker {
}

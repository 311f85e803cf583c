package app.types;

/** Stand-in for R8's name of kotlin-reflect's TypeConstructorMarker: a type constructor. */
public interface ConvertFragment extends kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker {
}

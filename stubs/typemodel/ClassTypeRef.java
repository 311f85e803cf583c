package typemodel;

/** Stand-in for an unidentified kotlin-reflect type-system handle (a result type only). */
public interface ClassTypeRef {
}

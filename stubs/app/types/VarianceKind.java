package app.types;

/** Stand-in for R8's name of kotlin-reflect's types.model.TypeVariance. */
public enum VarianceKind {
    IN,
    OUT,
    INV
}

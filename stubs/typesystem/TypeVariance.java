package typesystem;

/** Stand-in for R8's name of kotlin-reflect's types.Variance. */
public enum TypeVariance {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}

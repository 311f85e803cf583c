package app.types;

/** Stand-in for R8's name of kotlin-reflect's types.model.CaptureStatus. */
public enum CaptureStatus {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}

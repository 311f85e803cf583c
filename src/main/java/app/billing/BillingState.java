package app.billing;

/** Where the purchase query stands: not yet answered, answered, or answered with an error. */
public enum BillingState {
    NONE,
    QUERIED,
    /**
     * An answer with a non-OK response code, as opposed to no answer yet.
     */
    ERROR_RESPONSE_NOT_OK
}

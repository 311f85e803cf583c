package errors;

/** Stand-in for the result code AdColony passes with a made web view. */
public enum ErrorCode {
    OTHER
}

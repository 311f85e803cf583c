package w5;

/** Stand-in for R8's name of UMP's FormError: an error code and message. */
public final class h_2 {
    /**
     * No getters here, unlike UMP's getErrorCode and getMessage.
     */
    private final int errorCode;
    private final String message;

    public h_2(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}

/*
 * Wraps another exception and reports its message.
 */
package app.error;

public final class WrappedException extends Exception {
    public final Throwable wrapped;

    public WrappedException(Exception exc) {
        this.wrapped = exc;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        String message = super.getMessage();
        // The superclass constructor leaves this message null, so the wrapped message is returned.
        return message == null ? (this.wrapped != null ? this.wrapped.getMessage() : null) : message;
    }
}

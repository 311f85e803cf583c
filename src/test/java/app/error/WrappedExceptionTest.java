package app.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.IOException;

import org.junit.Test;

public class WrappedExceptionTest {
    @Test
    public void takesTheWrappedMessage() {
        IOException cause = new IOException("disk full");
        WrappedException wrapped = new WrappedException(cause);
        assertSame(cause, wrapped.wrapped);
        // The message is the cause's own message.
        assertEquals("disk full", wrapped.getMessage());
        // A cause without a message, or no cause at all, gives a null message without throwing.
        assertNull(new WrappedException(new IOException()).getMessage());
        assertNull(new WrappedException(null).getMessage());
    }
}

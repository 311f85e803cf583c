package app.logging;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logs.Logger;

import org.junit.Test;

public class DelegatingLoggerTest {
    private static final class Recorder implements Logger {
        final List<Exception> errors = new ArrayList<>();

        @Override
        public void logError(Exception e) {
            errors.add(e);
        }

        @Override
        public void reportError(Exception e) {
            // Fails the test if reached, so the calls below prove reportError reaches the delegate
            // as logError.
            throw new AssertionError("only logError is expected");
        }
    }

    @Test
    public void forwardsEveryErrorToTheDelegate() {
        Recorder recorder = new Recorder();
        Exception first = new IllegalStateException("first");
        Exception second = new IllegalArgumentException("second");
        DelegatingLogger logger = new DelegatingLogger(recorder, "template");
        logger.logError(first);
        logger.reportError(second);
        // The four-argument constructor, with its other arguments null, still forwards to the
        // delegate.
        new DelegatingLogger(null, recorder, null, null).logError(second);
        assertEquals(Arrays.asList(first, second, second), recorder.errors);
    }
}

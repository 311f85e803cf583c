package app.ads.view;

import android.os.Bundle;
import java.util.concurrent.Callable;
import services.ServiceHost;
import sync.WaitSignal;

/**
 * Runs one of three jobs picked by kind: 0 and 1 fetch a result from a PendingLoad, any other kind
 * logs a fatal event through a ServiceHost. The type of target must match kind or the cast fails.
 */
public final class TimedFetchTask implements Callable {
    public final int kind;
    public final Object target;
    public final long timestamp;

    public TimedFetchTask(Object client, long time, int k) {
        this.kind = k;
        this.target = client;
        this.timestamp = time;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object target = this.target;
        long timestamp = this.timestamp;
        switch (kind) {
            case 0:
                return fetchResult();
            case 1:
                return fetchResult();
            default:
                Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", timestamp);
                ((ServiceHost) target).eventLogger.logEvent(bundle);
                return null;
        }
    }

    // Waits up to timestamp milliseconds for the matching signal, then returns the result.
    public final JsonMessage fetchResult() {
        PendingLoad load;
        int kind = this.kind;
        long timestamp = this.timestamp;
        Object target = this.target;
        switch (kind) {
            case 0: {
                load = ((PendingLoad) target);
                WaitSignal waitsig = load.firstSignal;
                // A zero or negative limit returns at once, since Object.wait(0) would block with
                // no time limit.
                if (waitsig.done || timestamp <= 0L) {
                    return load.firstInfo();
                }
                synchronized (waitsig) {
                    // Done is checked again under the lock so a signal set just before wait is not
                    // missed. An interrupt or timeout still returns whatever firstInfo holds; an
                    // interrupt is set again on the thread for its caller to see.
                    if (!waitsig.done) {
                        try {
                            waitsig.wait(timestamp);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return load.firstInfo();
            }
            // Any kind other than 0 reads the second signal and result.
            default: {
                load = ((PendingLoad) target);
                WaitSignal waitsig = load.secondSignal;
                if (waitsig.done || timestamp <= 0L) {
                    return load.secondInfo();
                }
                waitsig.waitFor(timestamp);
                return load.secondInfo();
            }
        }
    }
}

package sync;

/** Stand-in for AdColony's one-shot latch: done once signalled; waiters wait on the object itself. */
public class WaitSignal {
    public volatile boolean done;

    public synchronized void signal() {
        done = true;
        notifyAll();
    }

    /** Waits up to millis for the signal. */
    public synchronized void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return;
            }
            try {
                wait(left);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}

package heartbeat;

/** Stand-in for AdColony's timer of a heartbeat wait (z0$c): its timeout and the time still left. */
public class HeartbeatReply {
    public final long timeout;
    private final long start = System.currentTimeMillis();

    public HeartbeatReply(long timeout) {
        this.timeout = timeout;
    }

    /** Milliseconds left before the timeout; 0 once it has passed. */
    public long getElapsed() {
        return Math.max(0L, timeout - (System.currentTimeMillis() - start));
    }
}

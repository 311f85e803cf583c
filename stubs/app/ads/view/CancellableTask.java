package app.ads.view;

/** Stand-in for AdColony's timed task (z0.b): a runnable that knows whether it has run. */
public interface CancellableTask extends Runnable {
    boolean isDone();
}

package callback;

/** Stand-in for ExoPlayer's util.Consumer. */
public interface ResultCallback {
    void accept(Object value);
}

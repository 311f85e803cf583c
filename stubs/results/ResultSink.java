package results;

/** Stand-in for the listener given a looked-up zone (AdColonyInterstitialListener.onRequestNotFilled). */
public interface ResultSink {
    void accept(Object zone);
}

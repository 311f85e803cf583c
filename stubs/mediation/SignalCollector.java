package mediation;

/**
 * Stand-in for the Google mediation adapter's AdColony signals listener: the GMA callbacks, and the
 * empty-signal failure.
 */
public class SignalCollector {
    public final Object callbacks;

    public SignalCollector(com.google.android.gms.ads.mediation.rtb.SignalCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void onEmptySignal() {
        ((com.google.android.gms.ads.mediation.rtb.SignalCallbacks) callbacks).onFailure("AdColony returned an empty bid token.");
    }
}

package mediation;

/**
 * Stand-in for the Google mediation adapter's AdColony signals listener: the GMA callbacks a token
 * goes to, and the failure kept when AdColony gives an empty one.
 */
public class SignalCollector {
    public final Object callbacks;
    public String failure;

    public SignalCollector(com.google.android.gms.ads.mediation.rtb.SignalCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void onEmptySignal() {
        failure = "AdColony returned an empty bid token.";
        app.logging.Logger.log(0, 1, failure, false);
    }
}

package app.ads.view;

/** The name TaggedHolder uses for AdColony's web service request (n0) and its answer. */
public class AdResponse extends ServiceRequest {
    public AdResponse(AdEvent request, AdListener listener) {
        super(request, listener);
    }
}

package app.ads.view;

import java.util.HashMap;

/**
 * Stand-in for AdColony's web service request (n0): the request message (url, body...) and the
 * listener told the answer. Requests are not sent (no network here): finish() gives the answer.
 */
public class ServiceRequest {
    public final AdEvent request;
    public final AdListener listener;
    public boolean success;
    public String body = "";

    public ServiceRequest(AdEvent request, AdListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /** Ends the request with its answer and tells the listener. */
    public void finish(boolean ok, String answer) {
        this.success = ok;
        this.body = answer;
        listener.onLaunchResponse(this instanceof AdResponse ? (AdResponse) this : new AdResponse(this), request, new HashMap());
    }
}

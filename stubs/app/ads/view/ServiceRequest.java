package app.ads.view;

/**
 * Stand-in for AdColony's web service request (n0): the request message (url, body...) and the
 * listener told the answer. Requests are not sent here (no network): the queue only holds them.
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
}

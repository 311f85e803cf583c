package app.ads.view;

import java.util.Map;

/** Stand-in for AdColony's web services listener (n0.a): told the answer of a request. */
public interface AdListener {
    void onLaunchResponse(AdResponse response, AdEvent request, Map headers);
}

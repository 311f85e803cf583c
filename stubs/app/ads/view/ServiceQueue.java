package app.ads.view;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AdColony's web services queue: holds the submitted requests (nothing is sent here). */
public class ServiceQueue {
    public final List<ServiceRequest> submitted = new ArrayList<>();

    public void submit(ServiceRequest request) {
        synchronized (submitted) {
            submitted.add(request);
        }
    }
}

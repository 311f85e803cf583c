/*
 * Declares a single no-argument onComplete hook for completion notices.
 */
package app.ads.view;

public interface MessageCallback {
    void onComplete();
}

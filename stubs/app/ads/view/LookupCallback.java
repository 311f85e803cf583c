package app.ads.view;

/** Stand-in for the listener told that a zone lookup is done (AdColonyAdViewListener.onRequestNotFilled). */
public interface LookupCallback {
    void onLookupDone();
}

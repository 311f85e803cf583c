package app.ads.view;

/** Stand-in for AdColony's message listener (j0): gets each message of the type it is registered for. */
public interface EventListener {
    void onEvent(AdEvent event);
}

package app.ads.view;

/** The name ModuleEventListener uses for AdColony's message listener (j0); handle is onEvent. */
public interface AdEventListener extends EventListener {
    void handle(AdEvent event);

    @Override
    default void onEvent(AdEvent event) {
        handle(event);
    }
}

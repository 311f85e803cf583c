package app.ads.view;

/** Stand-in for com.adcolony.sdk.AdColonyCustomMessageListener. */
public interface CustomMessageListener {
    void onCustomMessage(CustomMessage message);
}

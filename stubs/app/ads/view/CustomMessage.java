package app.ads.view;

/** Stand-in for com.adcolony.sdk.AdColonyCustomMessage: a type and a message text. */
public class CustomMessage {
    public final String type;
    public final String message;

    public CustomMessage(String type, String message) {
        this.type = type;
        this.message = message;
    }
}

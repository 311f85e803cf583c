package app.ads.view;

/** Stand-in for AdColony's OMID session (p0): its type and id for iab_hook messages. */
public class IabSession {
    public int sessionType;
    public String sessionId;
}

package app.ads.view;

/** Stand-in for com.adcolony.sdk.AdColonyInterstitial: ids, state and its container. */
public class AdSessionInfo {
    public String sessionId;
    public String adId;
    public String zoneId;
    public String requestId;
    public int state;
    public AdLayout session;
}

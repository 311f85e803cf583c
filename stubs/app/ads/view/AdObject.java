package app.ads.view;

/** Stand-in for com.adcolony.sdk.AdColonyAdView as the manager's current ad. */
public class AdObject {
}

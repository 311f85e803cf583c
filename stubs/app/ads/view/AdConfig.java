package app.ads.view;

/** Stand-in for AdColony's app options (AdColonyAppOptions): test mode and launch metadata. */
public class AdConfig {
    public static boolean testMode;
    public boolean metadataEnabled;
}

package app.ads.view;

/** Stand-in for the AdColony container a web view sits in: its module id. */
public class AdViewContainer {
    public int moduleId;
}

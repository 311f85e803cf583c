package app.ads.view;

/** Stand-in for the AdColony object that holds the launch manager a launch response goes to. */
public class AdManagerContainer {
    public final AdManager manager;

    public AdManagerContainer(AdManager manager) {
        this.manager = manager;
    }
}

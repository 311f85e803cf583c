package app.core;

/** An activity that can send the user to the paid version of the app (its store id). */
public interface PaidAppHost {
    /**
     * Takes the paid app's store id; how the store is opened is left to the implementing activity.
     */
    void getPaidVersion(String paidAppId);
}

package app.state;

/** Stand-in for AndroidX core's font entry as R8 renamed it: weight (priority) and italic (enabled). */
public class ItemState {
    public int priority;
    public boolean enabled;
}

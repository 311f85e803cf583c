package signals;

/** Stand-in for the object that holds the adapter's signal collector (ActionTask 1's target). */
public class SignalHolder {
    public final Object collector;

    public SignalHolder(Object collector) {
        this.collector = collector;
    }
}

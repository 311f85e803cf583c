package app.ads.view;

/** Stand-in for an entry of an AdColony list (ActionTask 17): a value. */
public class ListItem {
    public final Object value;

    public ListItem(Object value) {
        this.value = value;
    }
}

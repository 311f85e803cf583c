package lists;

import java.util.ArrayList;

/** Stand-in for the AdColony object holding a list that ActionTask 17 adds to. */
public class ListHolder {
    public final Object items = new ArrayList<>();
}

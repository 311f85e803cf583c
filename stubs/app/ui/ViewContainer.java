package app.ui;

import android.content.Context;
import android.content.ContextWrapper;

/** Stand-in for the Context that GestureDetectorCompat is made with, as R8 named it. */
public class ViewContainer extends ContextWrapper {
    public ViewContainer(Context base) {
        super(base);
    }
}

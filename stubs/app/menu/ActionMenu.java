package app.menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in for R8's name of AppCompat's MenuBuilder, handing on to it. */
public class ActionMenu extends MenuBuilder {
    public ActionMenu(Context context) {
        super(context);
    }
}

package androidx.appcompat.widget;

/** Stand-in for R8's merged holder class of this name: its field c keeps the div binder a view-bind callback uses. */
public class z_2 {
    public final Object c;

    public z_2(Object c) {
        this.c = c;
    }
}

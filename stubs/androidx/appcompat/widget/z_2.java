package androidx.appcompat.widget;

/**
 * Stand-in for R8's merged class of this name: as AppCompat's menu callback, e = the object it
 * reports selections to; as a view-bind callback's holder, c = the div binder it binds with.
 */
public class z_2 {
    public Object e;
    public Object c;
}

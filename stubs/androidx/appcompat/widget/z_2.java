package androidx.appcompat.widget;

/** Stand-in for the AppCompat menu callback R8 named z: e = the object it reports selections to. */
public class z_2 {
    public Object e;
}

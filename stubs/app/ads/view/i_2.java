package app.ads.view;

/** Stand-in for R8's name of AdColony's AdColonyAdViewListener: e = filled, f = not filled. */
public abstract class i_2 {
    public abstract void e(h_2 adView);

    public void f() {
    }
}

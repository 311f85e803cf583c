package app.ads.view;

import android.content.Context;

/** Stand-in for R8's other name of AdColony's AdColonyAdView (the one its listener receives). */
public class h_2 extends m3.h_2 {
    public h_2(Context context, String zoneId, m3.f_2 size) {
        super(context, zoneId, size);
    }
}

package app.ads.view;

import com.adcolony.sdk.AdColonyInterstitial;

/** Stand-in for R8's other name of AdColony's AdColonyInterstitial (the one its listener receives). */
public class n_2 extends AdColonyInterstitial {
    public n_2(String zoneId, q5.a_2 listener) {
        super(zoneId, listener);
    }
}

package app.ads.view;

import androidx.appcompat.widget.r3_2;

/** Stand-in for the AdColony object that owns the ad-session manager (its handlers' target). */
public class SessionHolder {
    public final r3_2 manager;

    public SessionHolder(r3_2 manager) {
        this.manager = manager;
    }
}

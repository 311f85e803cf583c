package com.vungle.ads;

import android.content.Context;

/**
 * Stand-in for R8's name of Vungle's BaseAd: load() fills at once unless {@link w2_2#failLoads} is
 * set, or fails when the SDK is not initialized; a loaded ad can play once.
 */
public abstract class q0_2 {
    protected final Context context;
    protected final String placementId;
    protected r0_2 adListener;
    protected boolean loaded;
    protected boolean played;

    protected q0_2(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(r0_2 adListener) {
        this.adListener = adListener;
    }

    public boolean canPlayAd() {
        return loaded && !played;
    }

    public void load() {
        r0_2 listener = adListener;
        if (!w2_2.isInitialized()) {
            if (listener != null) {
                listener.onAdFailedToLoad(this, new y2_2(6, "Vungle SDK is not initialized"));
            }
        } else if (w2_2.failLoads) {
            if (listener != null) {
                listener.onAdFailedToLoad(this, new y2_2(10001, "No ad available"));
            }
        } else {
            // Fills synchronously here, while the real load fetches an ad and reports later.
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        }
    }

    /** The load callback Vungle posts to the main thread (BaseAd: runOnUiThread { onAdLoaded }). */
    public static void b(q0_2 ad) {
        r0_2 listener = ad.adListener;
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }
}

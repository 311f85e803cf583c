package com.vungle.ads;

import android.content.Context;

/**
 * Stand-in for Vungle's BaseFullscreenAd: play() reports start, impression and end of a loaded ad
 * (a failure to play when it cannot play).
 */
public abstract class BaseFullscreenAd extends q0_2 {
    protected BaseFullscreenAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void play(Context context) {
        r0_2 listener = adListener;
        if (!canPlayAd()) {
            if (listener != null) {
                listener.onAdFailedToPlay(this, new y2_2(304, "Ad is not playable"));
            }
            return;
        }
        // Events fire at once here, while the real ad reports them as playback proceeds.
        played = true;
        if (listener != null) {
            listener.onAdStart(this);
            listener.onAdImpression(this);
            onPlayed(listener);
            listener.onAdEnd(this);
        }
    }

    /** Between impression and end: a rewarded ad may earn its reward here. */
    void onPlayed(r0_2 listener) {
    }
}

package com.monetization.ads.exo.drm;

/** Stand-in for the body of ExoPlayer's DrmSessionReference.EMPTY (repackaged): releasing nothing. */
public final class v {
    private v() {
    }

    public static void a() {
    }
}

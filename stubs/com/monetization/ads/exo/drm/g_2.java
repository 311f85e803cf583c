package com.monetization.ads.exo.drm;

/** Stand-in for ExoPlayer's DrmSessionManager (repackaged by Yandex Mobile Ads, obfuscated). */
public interface g_2 {
    /** DrmSessionReference: release() lets go of a session. */
    interface b_2 {
        void release();
    }
}

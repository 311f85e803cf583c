package com.monetization.ads.exo.drm;

/** Stand-in for ExoPlayer's ExoMediaDrm (repackaged by Yandex Mobile Ads): a = release. */
public interface m_2 {
    void a();

    /** ExoMediaDrm.Provider: a = acquireExoMediaDrm. */
    interface c_2 {
        m_2 a(java.util.UUID uuid);
    }
}

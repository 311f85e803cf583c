package com.monetization.ads.exo.drm;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for ExoPlayer's FrameworkMediaDrm (repackaged by Yandex Mobile Ads): wraps the
 * platform MediaDrm for a scheme; d = the default provider, which falls back to a drm that does
 * nothing when the scheme is not supported.
 */
public final class n_2 implements m_2 {
    private final MediaDrm mediaDrm;

    private n_2(UUID uuid) throws UnsupportedSchemeException {
        mediaDrm = new MediaDrm(uuid);
    }

    public static m_2 d(UUID uuid) {
        try {
            return new n_2(uuid);
        } catch (UnsupportedSchemeException | RuntimeException e) {
            Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
            return () -> {
            };
        }
    }

    @Override
    public void a() {
        mediaDrm.release();
    }
}

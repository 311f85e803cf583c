package com.monetization.ads.exo.drm;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for ExoPlayer's DrmSessionEventListener (repackaged by Yandex Mobile Ads): b = keys loaded. */
public interface f_2 {
    void b();

    /** DrmSessionEventListener.EventDispatcher: a = tell every listener the keys were loaded. */
    final class a_2 {
        private final CopyOnWriteArrayList<f_2> listeners = new CopyOnWriteArrayList<>();

        public void add(f_2 listener) {
            listeners.add(listener);
        }

        public void a() {
            for (f_2 listener : listeners) {
                listener.b();
            }
        }
    }
}

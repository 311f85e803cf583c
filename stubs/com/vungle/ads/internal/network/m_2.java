package com.vungle.ads.internal.network;

import android.app.Service;

/**
 * Stand-in for a static helper R8 placed under this name: r(service) takes a foreground service out
 * of the foreground and removes its notification (ServiceCompat.stopForeground with
 * STOP_FOREGROUND_REMOVE).
 */
public final class m_2 {
    private m_2() {
    }

    public static void r(Service service) {
        // Unlike ServiceCompat, there is no API level check here, and stopForeground(int) exists
        // only from API 24.
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }
}

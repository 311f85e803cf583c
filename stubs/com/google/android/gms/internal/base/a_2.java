package com.google.android.gms.internal.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the platform calls R8 outlined into a class of this name for NotificationService
 * and MainApplication: the app's channel, its settings and startForegroundService.
 */
public final class a_2 {
    private a_2() {
    }

    /** The app's notification channel, named after the app. */
    public static NotificationChannel c(String name) {
        return new NotificationChannel("net.garnovan.android.image2svg-1", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void r(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void B(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void D(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    /** Context.startForegroundService. */
    public static void y(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}

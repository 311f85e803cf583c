package app.convert

import net.garnovan.android.image2svg.service.NotificationService

/** Told by AppServiceConnection when the notification service connects or disconnects. */
interface ServiceConnectionListener {
    /**
     * service is nullable; callers must check it before use.
     */
    fun onServiceConnectionChanged(connected: Boolean, service: NotificationService?)
}

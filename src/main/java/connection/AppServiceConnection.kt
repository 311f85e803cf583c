package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.convert.ServiceConnectionListener
import binder.NotificationBinder
import net.garnovan.android.image2svg.MainApplication

/** The application's binding to NotificationService: keeps the service and tells the listeners. */
class AppServiceConnection(
    private val application: MainApplication,
    private val kind: Int,
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The binder must be a NotificationBinder; any other binder, or null, throws here.
        val service = (binder as NotificationBinder).service
        application.notificationService = service
        // Iterates a copy, so a listener may add or remove listeners during the call without a
        // ConcurrentModificationException.
        for (listener in ArrayList(application.listeners)) {
            (listener as ServiceConnectionListener).onServiceConnectionChanged(true, service)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Cleared before the listeners run, so none of them can still reach the old service.
        application.notificationService = null
        for (listener in ArrayList(application.listeners)) {
            (listener as ServiceConnectionListener).onServiceConnectionChanged(false, null)
        }
    }
}

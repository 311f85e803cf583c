package binder

import android.os.Binder
import net.garnovan.android.image2svg.service.NotificationService

/** What NotificationService returns from onBind: the service itself. */
class NotificationBinder(val service: NotificationService) : Binder()

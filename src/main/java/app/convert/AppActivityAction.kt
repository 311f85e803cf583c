/*
 * Groups three activity tasks in one callable and picks one by kind. Kind 0 stops the notification
 * service, and kind 1 starts it through the application with Extra.StartNotification. Any other
 * value clears the stored interstitial.
 */
package app.convert

import android.content.Intent
import net.garnovan.android.image2svg.MainApplication
import net.garnovan.android.image2svg.service.NotificationService

class AppActivityAction(val activity: AppActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.stopNotificationService()
            }
            1 -> {
                val intent = Intent(activity, NotificationService::class.java)
                intent.putExtra("Extra.StartNotification", true)
                (activity.application as MainApplication).startNotificationService(intent)
            }
            else -> {
                activity.completionAd = null
            }
        }
    }
}

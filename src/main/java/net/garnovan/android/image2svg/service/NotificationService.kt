/*
 * Shows an ongoing, low-importance notification and ties it to the service lifecycle. onCreate
 * prepares the builder (and, on API 26 and up, the channel) that updateProgress needs. A start
 * intent posts the notification via startForeground and observes SvgConverter's pendingItems with
 * this service as owner; a stop intent runs stopNotification. onDestroy repeats those stop steps,
 * unbinds MainApplication's serviceConnection and clears the application's notificationService
 * reference.
 */
package net.garnovan.android.image2svg.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.LifecycleService
import binder.NotificationBinder
import app.convert.ConvertItemsAction
import app.convert.LiveDataObserver
import app.convert.SvgConverter
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import net.garnovan.android.image2svg.MainActivity
import net.garnovan.android.image2svg.MainApplication
import net.garnovan.android.image2svg.R

class NotificationService : LifecycleService() {

    /**
     * The single binder handed to every client by onBind.
     */
    val binder = NotificationBinder(this)
    lateinit var notificationManager: NotificationManager
    lateinit var notificationBuilder: NotificationCompat.Builder






    /**
     * With what == 2, the text shows the processing count (total) and the notification is reposted
     * through notify; any other value clears the text and calls startForeground. For example,
     * onStartCommand's updateProgress(1, 0) takes the startForeground way. Errors, such as using
     * the builder before onCreate, are logged and swallowed.
     */
    fun updateProgress(what: Int, total: Int) {
        try {
            Log.e("ConvService", "handleMessage: $what")
            var contentInfo: String? = ""
            if (what == 2) notificationBuilder.setContentText(getString(R.string.processing, total)) else {
                notificationBuilder.setContentText("")
                contentInfo = null
            }
            Log.d("ConvService", "noti: what="+what+", total="+total+", contentInfo="+contentInfo)
            if (contentInfo == null) {
                Log.d("ConvService", "+++ startForeground")
                startForeground(1, notificationBuilder.build())
            } else {
                Log.d("ConvService", "+++ update text")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    notificationBuilder.setSubText(contentInfo)
                else
                    notificationBuilder.setContentInfo(contentInfo)
                notificationManager.notify(1, notificationBuilder.build())
            }
        } catch (e: Exception) {
            Log.e("ConvService", "updateProgress failed", e)
        }
    }

    fun stopNotification() {
        Log.d("ConvService", "stopNotification")
        // Drops every pendingItems observer registered with this service as owner before the
        // notification is handled.
        SvgConverter.INSTANCE.pendingItems.removeObservers(this)
        // Below API 33, stopForeground(true) also removes the notification; from API 33 on,
        // m_2.r(this) is called instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            com.vungle.ads.internal.network.m_2.r(this)
        } else {
            stopForeground(true)
        }
    }



    override fun onCreate() {
        super.onCreate()
        Log.d("ConvService", "onCreate")
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannelTitle = getString(R.string.app_name)
        val notificationIntent = Intent(applicationContext, MainActivity::class.java)
        notificationIntent.action = Intent.ACTION_VIEW
        // FLAG_MUTABLE from API 31, where a mutability flag is required, and FLAG_NONE (0) before
        // that.
        val notificationPendingIntent = PendingIntent.getActivity(
            applicationContext, 0, notificationIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else FLAG_NONE
        )
        // Notification channels exist only from API 26. There the builder takes the channel id;
        // older versions use the constructor without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            a3.a_2.o()
            val notificationChannelName = getString(R.string.app_name)
            val notificationChannel = NotificationChannel("net.garnovan.android.image2svg-1", notificationChannelName, NotificationManager.IMPORTANCE_LOW).also { chan ->
                chan.description = notificationChannelTitle
                chan.enableLights(false)
                chan.enableVibration(false)
                chan.setShowBadge(false)
            }
            notificationManager.createNotificationChannel(notificationChannel)
            notificationBuilder = NotificationCompat.Builder(applicationContext, "net.garnovan.android.image2svg-1")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Shows the foreground notification at once instead of after the delay the system
                // may apply from API 31.
                notificationBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            }
        } else {
            notificationBuilder = NotificationCompat.Builder(applicationContext)
        }
        notificationBuilder.setColor(ContextCompat.getColor(applicationContext, R.color.color_primary))
        notificationBuilder.setContentIntent(notificationPendingIntent)
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
        // No default sound, vibration or lights, and ongoing, so the user cannot swipe it away.
        notificationBuilder.setDefaults(0)
        notificationBuilder.setOngoing(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("ConvService", "onDestroy")
        SvgConverter.INSTANCE.pendingItems.removeObservers(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            com.vungle.ads.internal.network.m_2.r(this)
        } else {
            stopForeground(true)
        }
        val application = application as MainApplication
        try {
            // The !! relies on MainApplication.onCreate having set serviceConnection.
            application.unbindService(application.serviceConnection!!)
        } catch (ignored: IllegalArgumentException) {
            // This error occurs when the service wasn't bound.
        }
        // Clearing this lets a later startNotificationService call bind again.
        application.notificationService = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A null intent, which a sticky restart can deliver, takes neither branch.
        if (intent != null && intent.getBooleanExtra(EXTRA_START_NOTIFICATION, false)) {
            Log.d("ConvService", "EXTRA_START_NOTIFICATION")
            updateProgress(1, 0)
            // The observation is tied to this service's lifecycle, so it also ends when the
            // service is destroyed.
            SvgConverter.INSTANCE.pendingItems.observe(this, LiveDataObserver(2, ConvertItemsAction(this, 1)))
        } else if (intent != null && intent.getBooleanExtra(EXTRA_STOP_NOTIFICATION, false)) {
            Log.d("ConvService", "EXTRA_STOP_NOTIFICATION")
            stopNotification()
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return binder
    }


    companion object {
        const val EXTRA_START_NOTIFICATION = "Extra.StartNotification"
        /**
         * Only the start key is public, because MainApplication checks it; the stop key is read
         * only here.
         */
        private const val EXTRA_STOP_NOTIFICATION = "Extra.StopNotification"
        private const val FLAG_NONE = 0
    }



}

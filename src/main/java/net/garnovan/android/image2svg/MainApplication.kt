/*
 * Application that, in onCreate, points the shared SvgConverter at the cache directory, content
 * resolver and two native library paths in nativeLibraryDir. It then creates the
 * AppServiceConnection used to bind NotificationService. startNotificationService relies on
 * onCreate having run, since it dereferences serviceConnection with !!.
 */
package net.garnovan.android.image2svg

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import connection.AppServiceConnection
import app.convert.SvgConverter
import app.core.BaseApplication
import net.garnovan.android.image2svg.service.NotificationService

class MainApplication : BaseApplication() {

    var serviceConnection: AppServiceConnection? = null
    var notificationService: NotificationService? = null
    val listeners = ArrayList<Any>()

    /** The store the app is published in, which BaseApplication requires. */
    @JvmField var market: String? = "google"

    /**
     * Binds only while no notificationService is recorded. On API 26 and up, an intent carrying
     * EXTRA_START_NOTIFICATION goes to startForegroundService; other intents, and all intents on
     * older versions, go to startService.
     */
    fun startNotificationService(intent: Intent) {
        if (notificationService == null) bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (intent.hasExtra(NotificationService.EXTRA_START_NOTIFICATION)) {
                Log.d("MainApp", "+++ startForegroundService, extra = start")
                startForegroundService(intent)
                return
            }
            Log.d("MainApp", "+++ startService, extra != start")
        }
        startService(intent)
    }


    override fun onCreate() {
        super.onCreate()
        SvgConverter.INSTANCE.cacheDir = applicationContext.cacheDir
        SvgConverter.INSTANCE.cr = applicationContext.contentResolver
        SvgConverter.INSTANCE.preLib = applicationContext.applicationInfo.nativeLibraryDir + "/libpreproces.so"
        SvgConverter.INSTANCE.mainLib = applicationContext.applicationInfo.nativeLibraryDir + "/libimg2svg.so"
        serviceConnection = AppServiceConnection(this, 1)
    }



}

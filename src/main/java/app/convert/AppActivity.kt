/*
 * Acts as the main screen's base activity. It requires a MainActivity subclass, because onCreate
 * casts itself to one. onCreate builds the UI, registers the document pickers and restores the
 * saved target folder. It also binds two result lists to the converter's pending and done LiveData
 * and ties ad loading to purchase updates. On Android 13 and later it may ask for notification
 * permission, and it registers with the application for notification service connection events.
 * onResume stops the notification service while it is connected, onPause starts it when
 * connectionCount is positive, and onDestroy unregisters and destroys banners.
 */
package app.convert

import ads.AdManager
import adapters.ResultsAdapter
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.BillingManager
import app.callbacks.PermissionResultCallback
import app.core.BaseActivity
import androidx.documentfile.provider.DocumentFile
import app.listeners.NavigationListener
import app.menu.MenuItemListener
import app.plans.PlanType
import app.core.PrefsViewModel
import com.google.android.material.textview.MaterialTextView
import kotlin.jvm.internal.Ref
import net.garnovan.android.image2svg.MainActivity
import net.garnovan.android.image2svg.MainApplication
import net.garnovan.android.image2svg.R
import net.garnovan.android.image2svg.databinding.ActivityMainBinding
import net.garnovan.android.image2svg.service.NotificationService
import net.garnovan.android.image2svg.MainActivitySetupLayoutManager
import android.content.Context

abstract class AppActivity : BaseActivity(), ServiceConnectionListener {

    protected val TAG = "AppActivity"

    private val exceptions = arrayListOf<Exception?>()
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PrefsViewModel
    lateinit var binding: ActivityMainBinding

    /**
     * Set only on Android 13 and later and stays null on older versions.
     */
    var notificationPermLauncher: ActivityResultLauncher<String>? = null
    /** The loaded interstitial, shown when every submitted image is done. */
    @JvmField var completionAd: Any? = null
    /**
     * True from onResume until onPause. onServiceConnectionChanged reads it to decide whether a
     * running service should be stopped.
     */
    var resumed = false
    var notificationService: NotificationService? = null
    /**
     * onPause starts the notification service only while this is above zero.
     */
    @JvmField var connectionCount: Int = 0
    val adManager = AdManager()
    val randomNumber = (2..3).random()

    /**
     * On connect, if the activity is in the foreground and the service class shows up among
     * running services, the service is asked to stop. The reference is then kept. On disconnect
     * the reference is cleared.
     */
    override fun onServiceConnectionChanged(connected: Boolean, service: NotificationService?) {
        Log.d(TAG, "+++ service connected=$connected, service=$service")
        if (connected) {
            if (resumed) {
                val manager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Int.MAX_VALUE asks for the whole list, and the match is by class name only.
                val running = manager.getRunningServices(Int.MAX_VALUE).any {
                    it.service.className == NotificationService::class.java.name
                }
                if (running) {
                    stopNotificationService()
                }
            }
            notificationService = service
        } else {
            notificationService = null
        }
    }

    /**
     * Stopping is requested by sending an intent flagged with Extra.StopNotification through the
     * application's start method, not by stopping the service directly.
     */
    fun stopNotificationService() {
        Log.d(TAG, "+++ stopNotificationService")
        val service = Intent(this, NotificationService::class.java)
        service.putExtra("Extra.StopNotification", true)
        (application as MainApplication).startNotificationService(service)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[PrefsViewModel::class.java]
        // Throws ClassCastException for any subclass that is not MainActivity.
        val activity = this as MainActivity
        // Both pickers are registered here because the Activity Result API needs registration to
        // happen before the activity reaches STARTED.
        activity.sourcePicker = activity.registerForActivityResult(SourcePickContract(), PickResultHandler(activity, 0)::onResult)
        activity.targetPicker = activity.registerForActivityResult(
            ActivityResultContracts.OpenDocumentTree(),
            PickResultHandler(activity, 1)::onResult
        )
        val drawer = binding.navView
        // The PackageInfoFlags overload exists only from Android 13. Older versions use the
        // int-flag form.
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(this.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            packageManager.getPackageInfo(this.packageName, 0)
        }
        val versionName = packageInfo.versionName
        val string = (versionName ?: "")
        // The !! throws if the first drawer header has no version text view.
        drawer.getHeaderView(0).findViewById<MaterialTextView>(R.id.text_view_version)!!.text = string
        drawer.setNavigationItemSelectedListener(NavigationListener(7, this, drawer))
        binding.appBarMain.toolbar.setNavigationOnClickListener(DrawerOpenListener(this, 8))
        binding.appBarMain.toolbar.setOnMenuItemClickListener(MenuItemListener(this, 18))
        // Everything in this block, including folder restore and list setup, is skipped when the
        // binding has no app content.
        val content = activity.binding.appBarMain.appContent
        if (content != null) {
            content.button.setOnClickListener(MainButtonListener(activity, 0))
            content.buttonSaveTo.setOnClickListener(MainButtonListener(activity, 1))
            try {
                // A missing preference makes Uri.parse throw, and a URI that is not a tree makes
                // getTreeDocumentId throw. Either way the catch leaves targetFolder unchanged.
                val tree = Uri.parse(activity.viewModel.prefs.getString("TargetFolder", null))
                activity.targetFolder = DocumentFile.fromTreeUri(activity,
                    DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree)))
            } catch (e: Exception) {
                // No usable target folder saved yet
            }
            // This runs after the restore attempt, so the UI reflects whether a folder was loaded.
            activity.updateTargetFolderUi()
            content.layoutStatus.button.setOnClickListener(MainButtonListener(activity, 2))
            val recyclerView = content.recyclerView
            recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            recyclerView.setLayoutManager(LinearLayoutManager(activity))
            recyclerView.setItemAnimator(null)
            val adapter = ResultsAdapter(activity, true, false, ResultHandler(0), ItemActionHandler(0, activity, recyclerView))
            recyclerView.setAdapter(adapter)
            val observer = ViewUpdateAction(recyclerView, content, activity, 0)
            SvgConverter.INSTANCE.pendingItems.observe(activity, LiveDataObserver(1, observer))
            val finishedView = content.recyclerViewFinished
            finishedView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            finishedView.setLayoutManager(MainActivitySetupLayoutManager())
            finishedView.setItemAnimator(null)
            val finishedAdapter = ResultsAdapter(activity, false, true, ShowItemDialogAction(activity, 1), ResultHandler(1))
            finishedView.setAdapter(finishedAdapter)
            val finishedObserver = ViewUpdateAction(finishedView, content, activity, 1)
            // The finished list follows doneItems through its own ViewUpdateAction, which is
            // marked by the last argument 1.
            SvgConverter.INSTANCE.doneItems.observe(activity, LiveDataObserver(1, finishedObserver))
        }
        // Initializes the plan types
        PlanType.values()
        val billingManager = BillingManager.INSTANCE
        // This flag is shared with AdLoadAction and outlives each purchase update, which keeps the
        // first ad request to one per activity.
        val adLoaded = Ref.BooleanRef()
        val adLoadAction = AdLoadAction(adLoaded, this, billingManager)
        // Every emission of the purchase list is handed to HideIfSubscribedAction, which holds
        // adLoadAction.
        billingManager.purchasesLiveData.observe(this, LiveDataObserver(0, HideIfSubscribedAction(billingManager, this, adLoadAction)))
        // Notification posting became a runtime permission in Android 13, so the launcher and the
        // prompt exist only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermLauncher = registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                PermissionResultCallback(21)
            )
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationsEnabled = notificationManager.areNotificationsEnabled()
            val dontAskAgain = viewModel.prefs.getBoolean("Pref.NotificationPermDontAskAgain", false)
            Log.d(TAG, "T+, is notification enabled: $notificationsEnabled, don't ask again: $dontAskAgain")
            // The explanation dialog appears only when notifications are off and the user has not
            // chosen don't ask again. Cancel just closes it, so the dialog returns on a later
            // onCreate.
            if (!dontAskAgain && !notificationsEnabled) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.app_name)
                builder.setMessage(R.string.msg_permission_notification_explanaition)
                builder.setPositiveButton(android.R.string.ok, PermissionClickListener(this, 0))
                builder.setNegativeButton(android.R.string.cancel, null)
                builder.setNeutralButton(R.string.dont_ask_again, PermissionClickListener(this, 1))
                builder.create().show()
            }
        }
        val application = application as MainApplication
        val listeners = application.listeners
        // The contains check prevents double registration. When the application already holds a
        // service, the connection is replayed to this activity at once.
        if (!listeners.contains(this)) {
            listeners.add(this)
            val service = application.notificationService
            if (service != null) {
                onServiceConnectionChanged(true, service)
            }
        }
        // Every pendingItems change also runs ConvertItemsAction, in addition to the list refresh
        // set up above.
        SvgConverter.INSTANCE.pendingItems.observe(this, LiveDataObserver(0, ConvertItemsAction(this, 0)))
    }

    override fun onDestroy() {
        super.onDestroy()
        val application = this.application as MainApplication
        // Unregisters so the application no longer calls back into a destroyed activity.
        application.listeners.remove(this)
        val adContainer = this.binding.appBarMain.viewGroupAdContainer
        val adapterIter = this.adManager.adapters().iterator()
        // Each adapter gets the chance to destroy its banners in the shared container, not only
        // the first adapter used for loading.
        while (adapterIter.hasNext()) {
            val adapter = adapterIter.next()
            adapter.destroyBanners(adContainer)
        }
    }

    override fun onPause() {
        super.onPause()
        this.resumed = false
        if (this.connectionCount > 0) {
            Log.d(this.TAG, "+++ onPause, count: " + this.connectionCount + ", service: " + this.notificationService)
            // Kind 1 asks the application to start the notification service with
            // Extra.StartNotification.
            runWithService(AppActivityAction(this, 1))
        }
    }

    override fun onResume() {
        super.onResume()
        this.resumed = true
        Log.d(this.TAG, "+++ onResume, Service: " + this.notificationService)
        if (this.notificationService != null) {
            // Kind 0 stops the notification service while the activity is in the foreground.
            runWithService(AppActivityAction(this, 0))
        }
    }

    companion object {
        const val NONE = 0
    }
}

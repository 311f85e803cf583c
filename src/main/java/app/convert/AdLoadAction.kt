/*
 * Runs the ad setup for users without a subscription. It requests the first ad once, guarded by a
 * shared flag. It then shows or loads the banner if the not-subscribed check passes. Last, it
 * always drops the stored interstitial and loads a new fullscreen ad. Each request goes to the
 * first adapter of the activity's ad manager, and all loads are skipped when there are no
 * adapters. Every callback is created first and then stored in its own Ref, so it can refer to
 * itself once loading finishes.
 */
package app.convert

import ads.AdLoadCallback
import ads.AdapterBase
import ads.ConsentLoadCallback
import ads.InterstitialLoadCallback
import android.view.View
import android.widget.LinearLayout
import app.billing.BillingManager
import kotlin.jvm.internal.Ref

class AdLoadAction(
    val adLoaded: Ref.BooleanRef,
    val activity: AppActivity,
    val billingManager: BillingManager
) : NoSubscriptionCallback {
    override fun invoke() {
        val flag = adLoaded.element
        val adManager = activity.adManager
        // The BooleanRef comes from the caller, so this first load happens only once even if
        // invoke runs many times.
        if (!flag) {
            // The flag is set before the load starts, so an invoke that comes while the load is
            // still running does not start a second one.
            adLoaded.element = true
            val adapter = Ref.ObjectRef<AdapterBase?>()
            adapter.element = adManager.adapters().firstOrNull()
            val callbackRef = Ref.ObjectRef<ConsentLoadCallback>()
            val loadCallback = ConsentLoadCallback(adapter, adManager, activity, callbackRef, 1)
            callbackRef.element = loadCallback
            adapter.element?.loadAd(activity, loadCallback)
        }
        // The container may be null, and each later use goes through a safe call.
        val adTextView = activity.binding.appBarMain.viewGroupAdContainer as LinearLayout?
        val check = NotSubscribedCheck(billingManager)
        if (check.invoke() as Boolean) {
            // The ad manager keeps bannerLoaded across calls, so a later invoke only shows the
            // existing banner again instead of loading another one.
            if (adManager.bannerLoaded) {
                adTextView?.visibility = View.VISIBLE
            } else {
                adManager.bannerLoaded = true
                val adapter = Ref.ObjectRef<AdapterBase?>()
                adapter.element = adManager.adapters().firstOrNull()
                val callbackRef = Ref.ObjectRef<AdLoadCallback>()
                val bannerCallback = AdLoadCallback(adapter, adManager, activity, adTextView, check, callbackRef)
                callbackRef.element = bannerCallback
                adapter.element?.loadBanner(activity, adTextView, check, bannerCallback as (Any?) -> Any?)
            }
        }
        // The previous interstitial is dropped before a fresh one is requested. The clearTask
        // passed below clears it the same way.
        activity.completionAd = null
        val clearTask = AppActivityAction(activity, 2)
        val showItem = ShowItemDialogAction(activity, 0)
        val adapter = Ref.ObjectRef<AdapterBase?>()
        adapter.element = adManager.adapters().firstOrNull()
        val callbackRef = Ref.ObjectRef<InterstitialLoadCallback>()
        val fullscreenCallback = InterstitialLoadCallback(adapter, adManager, activity, callbackRef, clearTask, showItem)
        callbackRef.element = fullscreenCallback
        adapter.element?.loadFullscreen(activity, fullscreenCallback, clearTask)
    }
}

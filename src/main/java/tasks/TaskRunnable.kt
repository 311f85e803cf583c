package tasks

import ads.AdLoadCallback
import ads.AdapterBase
import app.convert.AppActivity
import kotlin.jvm.internal.Ref

/**
 * One of the app's runnables that R8 merged into a class of this name; kind picks the body.
 * Kind 4 shows the full-screen ad preloaded for the end of a conversion run (posted when all
 * submitted images are done).
 */
class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            4 -> showCompletionAd(target as AppActivity)
            else -> throw IllegalStateException("No body for kind $kind")
        }
    }

    /**
     * The ad is taken from the activity first, so it is shown once. Each network tries to show it
     * and reports false for another network's ad, so the chain reaches the one that loaded it.
     */
    private fun showCompletionAd(activity: AppActivity) {
        val ad = activity.pendingTask ?: return
        activity.pendingTask = null
        val adManager = activity.adManager
        val adapter = Ref.ObjectRef<AdapterBase?>()
        adapter.element = adManager.adapters().firstOrNull()
        val callbackRef = Ref.ObjectRef<AdLoadCallback>()
        val showCallback = AdLoadCallback(adapter, adManager, activity, ad, callbackRef) {}
        callbackRef.element = showCallback
        adapter.element?.showRewarded(activity, ad, showCallback)
    }
}

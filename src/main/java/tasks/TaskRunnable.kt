package tasks

import ads.AdLoadCallback
import ads.AdapterBase
import android.util.Log
import app.convert.AppActivity
import app.convert.SvgConverter
import kotlin.jvm.internal.Ref
import model.ConvertItem
import util.LiveDataHelper

/**
 * One of the app's runnables that R8 merged into a class of this name; kind picks the body.
 * Kind 4 shows the full-screen ad preloaded for the end of a conversion run (posted when all
 * submitted images are done). Kind 5 is the converter's worker: it converts the waiting items one
 * by one and moves each finished one from the pending list to the done list.
 */
class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            4 -> showCompletionAd(target as AppActivity)
            5 -> convertPending(target as SvgConverter)
            else -> throw IllegalStateException("No body for kind $kind")
        }
    }

    /**
     * The ad is taken from the activity first, so it is shown once. Each network tries to show it
     * and reports false for another network's ad, so the chain reaches the one that loaded it.
     */
    private fun showCompletionAd(activity: AppActivity) {
        // Without a preloaded ad the run ends here, so posting this twice shows at most one ad.
        val ad = activity.completionAd ?: return
        activity.completionAd = null
        val adManager = activity.adManager
        // Held in Refs so the callback can move the chain to the next adapter.
        val adapter = Ref.ObjectRef<AdapterBase?>()
        adapter.element = adManager.adapters().firstOrNull()
        val callbackRef = Ref.ObjectRef<AdLoadCallback>()
        val showCallback = AdLoadCallback(adapter, adManager, activity, ad, callbackRef) {}
        // Set after construction, because the callback reaches itself through this Ref.
        callbackRef.element = showCallback
        // With no adapters nothing is shown, yet the ad is still dropped from the activity.
        adapter.element?.showRewarded(activity, ad, showCallback)
    }

    @Suppress("UNCHECKED_CAST")
    private fun convertPending(converter: SvgConverter) {
        val pendingItems = converter.pendingItems
        while (true) {
            // The next waiting item is taken, or the worker ends, under the list's lock, so items
            // added meanwhile are either seen here or get a new worker.
            val item = synchronized(pendingItems) {
                // Only status 0 is taken, so converting, finished, failed and cancelled items are
                // skipped.
                val next = (pendingItems.value as List<ConvertItem>).firstOrNull { it.status == 0 }
                if (next == null) converter.worker = null
                next
            } ?: return
            try {
                converter.convert(item)
            } catch (e: Exception) {
                // An image that cannot be read ends here.
                Log.d("Converter", "Convert failed, e=" + e.message)
                // Marked failed; it still leaves the pending list and can reach the done list
                // below.
                item.status = 3
            }
            synchronized(pendingItems) {
                (pendingItems.value as ArrayList<ConvertItem>).remove(item)
                LiveDataHelper.notifyChanged(pendingItems)
            }
            // An item flagged removed leaves the pending list but never reaches the done list.
            if (!item.removed) {
                synchronized(converter.doneItems) {
                    (converter.doneItems.value as ArrayList<ConvertItem>).add(item)
                    LiveDataHelper.notifyChanged(converter.doneItems)
                }
            }
        }
    }
}

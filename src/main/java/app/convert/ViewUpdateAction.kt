/*
 * Implements a Function1 whose kind selects one of three updates. Kinds 0 and 1 push a list of
 * ConvertItem into a RecyclerView's ResultsAdapter and update the processing or processed status
 * button. Kind 1 can also post a completion-ad task once every submitted item is processed. Other
 * kinds treat first as a load callback and second as a GoogleAdNetwork, and load a rewarded ad
 * when value is true. The constructor arguments are untyped and cast at each call, so a kind
 * paired with the wrong arguments fails with ClassCastException inside invoke.
 */
package app.convert

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import net.garnovan.android.image2svg.databinding.ContentMainBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import ads.GoogleAdNetwork
import ads.IndexedAction
import ads.RewardedLoadCallback
import app.billing.BillingManager
import model.ConvertItem
import adapters.ResultsAdapter
import net.garnovan.android.image2svg.MainActivity
import net.garnovan.android.image2svg.R
import tasks.TaskRunnable
import widgets.ProcessButtons
import java.util.ArrayList

class ViewUpdateAction(
    private val first: Any,
    private val second: Any,
    private val activity: Activity,
    private val kind: Int,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                val view = first as RecyclerView
                val buttons = (second as ContentMainBinding).layoutStatus
                val items = value as ArrayList<ConvertItem>
                // Gives the adapter its own list instance, separate from the shared list that
                // PickResultHandler mutates in place under the converter lock.
                val itemsCopy = ArrayList(items)
                val adapter = view.adapter as ResultsAdapter
                adapter.updateItems(itemsCopy)
                val mainActivity = activity as MainActivity
                buttons.buttonProcessing.text = mainActivity.getString(R.string.processing, itemsCopy.size)
                // An empty list hides both the button and the RecyclerView; a non-empty one shows
                // both.
                val visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                buttons.buttonProcessing.visibility = visibility
                view.visibility = visibility
            }
            1 -> {
                val view = first as RecyclerView
                val buttons = (second as ContentMainBinding).layoutStatus
                val mainActivity = activity as MainActivity
                val items = value as ArrayList<ConvertItem>
                val portrait = view.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                val filtered = arrayListOf<ConvertItem>()
                // Items with status 1 are left out of the adapter, but the processed button text
                // and the ad check below still count every item.
                items.forEach { if (it.status != 1) filtered.add(it) }
                // While items are still pending in portrait, only the first three processed items are shown
                val shown = if (portrait && filtered.size >= 3 && ((SvgConverter.INSTANCE.pendingItems.value as List<*>?)?.size ?: 0) > 0) filtered.subList(0, 3) else filtered
                val adapter = view.adapter as ResultsAdapter
                adapter.updateItems(shown)
                buttons.buttonProcessed.text = mainActivity.getString(R.string.processed, items.size)
                val visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                buttons.buttonProcessed.visibility = visibility
                val processedCount = items.size
                // Example: with submittedCount 4, the fourth processed item meets the count test.
                // The task is posted only if an ad is loaded, the activity is not finishing and no
                // purchase exists.
                if (processedCount == mainActivity.submittedCount && mainActivity.completionAd != null && !mainActivity.isFinishing && BillingManager.INSTANCE.hasAnyPurchase().not()) {
                    // Posting queues the TaskRunnable on the layout's message queue instead of
                    // running it inside this update.
                    mainActivity.binding.content.contentLayout.post(TaskRunnable(mainActivity, 4))
                }
            }
            else -> {
                val onLoaded = first as (Boolean, Any?) -> Unit
                val network = second as GoogleAdNetwork
                val loaded = value as Boolean
                // A false value reports failure at once without trying a load.
                if (loaded.not()) {
                    onLoaded.invoke(false, null)
                } else {
                    val action = IndexedAction(0)
                    // When rewardedIdRes is -1 no load is tried and failure is reported.
                    if (network.rewardedIdRes != -1) {
                        val request = AdRequest.Builder().build()
                        val adUnitId = activity.getString(network.rewardedIdRes)
                        // The anonymous Function2 adapts onLoaded to RewardedLoadCallback, casting
                        // its first argument to Boolean.
                        RewardedAd.load(activity, adUnitId, request, RewardedLoadCallback(object : Function2<Any?, Any?, Any?> { override fun invoke(p1: Any?, p2: Any?): Any? = onLoaded.invoke(p1 as Boolean, p2) }, action))
                    } else {
                        onLoaded.invoke(false, null)
                    }
                }
            }
        }
    }
}

package ads

import androidx.fragment.app.FragmentActivity
import app.billing.BillingManager
import kotlin.jvm.internal.Ref

/**
 * The purchase dialog's "watch video": the first load fetches a rewarded ad through the networks
 * in turn; the next load shows it, and an earned reward grants ad-free time. onDone runs when the
 * load ends and again when the show ends, also when no network could load or show the ad.
 */
class ProductLoader(private val adManager: AdManager) {

    /** The loaded rewarded ad, until it is shown. */
    var rewardedAd: Any? = null

    fun load(activity: FragmentActivity, onDone: () -> Unit) {
        val ad = rewardedAd
        // Kept in Ref holders because the callbacks receive the same holders and see later changes
        // to them.
        val adapter = Ref.ObjectRef<AdapterBase?>()
        adapter.element = adManager.adapters().firstOrNull()
        val callbackRef = Ref.ObjectRef<Any?>()
        // Without a stored ad this call loads; with one, it shows. Each video therefore takes two
        // calls.
        if (ad == null) {
            val loadCallback = BannerLoadCallback(adapter, adManager, activity, callbackRef) { _, loaded ->
                rewardedAd = loaded
                onDone()
            }
            callbackRef.element = loadCallback
            // With an empty network list the adapter is null and nothing is called, so onDone
            // never runs.
            adapter.element?.preloadFullscreen(activity, loadCallback)
        } else {
            // Each network tries to show the ad and reports false for another network's ad, so the
            // chain reaches the one that loaded it.
            rewardedAd = null
            // rewardedAd is already cleared, so whether or not the show succeeds, the next call
            // loads a new ad.
            val onRewarded: (Any?) -> Any? = { grantReward() }
            val showCallback = RewardedAdResultCallback(adapter, adManager, activity, ad, onRewarded, callbackRef) { onDone() }
            callbackRef.element = showCallback
            adapter.element?.showRewardedWithCallbacks(activity, ad, onRewarded, showCallback)
        }
    }

    private fun grantReward() {
        BillingManager.INSTANCE.grantReward(System.currentTimeMillis() + REWARD_TIME, true)
    }

    companion object {
        /** Ad-free time a watched video earns. */
        const val REWARD_TIME = 24 * 60 * 60 * 1000L
    }
}

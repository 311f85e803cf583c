/*
 * Implements AdapterBase for two ad backends, chosen by variant: 0 uses m3 and
 * AdColonyInterstitial calls, and any other value uses com.vungle.ads types. A resource id of -1
 * marks a slot as absent, and the matching load then reports false at once instead of requesting
 * anything. Results mostly come back through the caller's lambdas, wrapped in listener classes.
 * showRewarded and showRewardedWithCallbacks expect ad to be an AdColonyInterstitial on variant 0
 * and a BaseFullscreenAd otherwise.
 */
package ads

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.view.ViewGroup
import callbacks.DefaultRewardCallback
import com.adcolony.sdk.AdColonyInterstitial
import com.vungle.ads.BannerAd
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.e0_2
import com.vungle.ads.e1_2
import com.vungle.ads.t1_2
import com.vungle.ads.w2_2

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class MultiAdNetworkAdapter : AdapterBase {

    /**
     * Picks the backend for every call: 0 for the m3 path, any other value for the com.vungle.ads
     * path.
     */
    var variant = 0

    constructor(appIdRes: Int, bannerIdRes: Int, interstitialIdRes: Int, rewardedIdRes: Int, variant: Int) : super(appIdRes, bannerIdRes, interstitialIdRes, rewardedIdRes) {
        this.variant = variant
    }

    /**
     * Builds an adapter with no rewarded slot (rewardedIdRes -1) and squashes variant to 0 or 1,
     * so 5 becomes 0 and 1 stays 1.
     */
    constructor(appIdRes: Int, bannerIdRes: Int, interstitialIdRes: Int, variant: Int) : this(appIdRes, bannerIdRes, interstitialIdRes, -1, if (variant != 1) 0 else 1)


    override fun loadAd(activity: Activity, onLoaded: (Any?) -> Any?) {
        when (variant) {
            0 -> {
                if (appIdRes != -1) {
                    val context = activity
                    val appId = activity.getString(appIdRes)
                    onLoaded.invoke(m3.d_2.d(context, null, appId))
                } else {
                    onLoaded.invoke(false)
                }
            }
            else -> {
                if (appIdRes != -1) {
                    val context = activity.applicationContext
                    val appId = activity.getString(appIdRes)
                    // Unlike variant 0, no result is given here; onLoaded is wrapped in
                    // VungleRewardedListener and handed to w2_2.init.
                    w2_2.init(context, appId, VungleRewardedListener(onLoaded))
                } else {
                    onLoaded.invoke(false)
                }
            }
        }
    }

    override fun loadBanner(activity: Activity, adContainer: ViewGroup?, onLoaded: () -> Any?, onShouldShow: (Any?) -> Any?) {
        when (variant) {
            0 -> {
                if (bannerIdRes != -1) {
                    // The container is hidden before the request, and BannerAdListener receives it
                    // together with onLoaded and onShouldShow.
                    adContainer?.visibility = View.GONE
                    val listener = BannerAdListener(onLoaded, adContainer, onShouldShow)
                    m3.d_2.i(activity.getString(bannerIdRes), listener, m3.f_2.d, null)
                } else {
                    onShouldShow.invoke(false)
                }
            }
            else -> {
                // Old views are cleared and the container hidden even when bannerIdRes is -1.
                adContainer?.removeAllViews()
                adContainer?.visibility = View.GONE
                if (bannerIdRes != -1) {
                    val bannerId = activity.getString(bannerIdRes)
                    val adView = BannerAd(activity, bannerId, e0_2.BANNER)
                    // The listener gets the container and the BannerAd itself; destroyBanners
                    // removes only children whose tag is a BannerAd.
                    adView.setAdListener(VungleBannerListener(onShouldShow, onLoaded, adContainer, adView))
                    adView.load()
                } else {
                    onShouldShow.invoke(false)
                }
            }
        }

    }

    override fun loadFullscreen(activity: Activity, onLoaded: (Any?, Any?) -> Any?, onShow: () -> Any?) {
        when (variant) {
            0 -> {
                if (interstitialIdRes != -1) {
                    val listener = FullscreenAdListener(onLoaded, onShow)
                    m3.d_2.j(activity.getString(interstitialIdRes), listener, null)
                } else {
                    onLoaded.invoke(false, null)
                }
            }
            else -> {
                // loadFullscreenAd handles the -1 and uninitialized cases itself, here with
                // isPreload false.
                loadFullscreenAd(activity, false, interstitialIdRes, onLoaded)
            }
        }

    }

    /**
     * Same flow as loadFullscreen but on rewardedIdRes: PreloadAdListener on variant 0, isPreload
     * true otherwise.
     */
    override fun preloadFullscreen(activity: Activity, onLoaded: (Any?, Any?) -> Any?) {
        when (variant) {
            0 -> {
                if (rewardedIdRes != -1) {
                    val listener = PreloadAdListener(onLoaded)
                    m3.d_2.j(activity.getString(rewardedIdRes), listener, null)
                } else {
                    onLoaded.invoke(false, null)
                }
            }
            else -> {
                loadFullscreenAd(activity, true, rewardedIdRes, onLoaded)
            }
        }

    }

    override fun destroyBanners(adContainer: LinearLayout?) {
        when (variant) {
            0 -> {
                adContainer?.let {
                    val n = it.childCount
                    // Children are only told b() and never removed, so a forward walk reaches each
                    // one.
                    for (i in 0 until n) {
                        val nextChild = it.getChildAt(i)
                        if (nextChild is m3.h_2) {
                            nextChild.b()
                        }
                    }
                }
            }
            else -> {
                adContainer?.let {
                    // Walks backwards because removeViewAt shifts later children down. Removing
                    // index 0 of three moves the old index 1 to 0, and a forward loop would then
                    // skip it.
                    for (i in it.childCount - 1 downTo 0) {
                        val childAt = it.getChildAt(i)
                        if (childAt.tag is BannerAd) {
                            (childAt.tag as BannerAd).finishAd()
                            (childAt.tag as BannerAd).setAdListener(null)
                            it.removeViewAt(i)
                        }
                    }
                }
            }
        }
    }

    override fun showRewarded(activity: Activity, ad: Any?, onRewarded: (Any?) -> Any?) {
        when (variant) {
            0 -> {
                // Any exception, including a ClassCastException when ad is not an
                // AdColonyInterstitial, becomes onRewarded(false); true is sent as soon as c()
                // returns.
                try {
                    (ad as AdColonyInterstitial).c()
                    onRewarded.invoke(true)
                } catch (e: Exception) {
                    onRewarded.invoke(false)
                }
            }
            else -> {
                // DefaultRewardCallback(1) fills the reward slot, and onRewarded receives the
                // can-play result from showFullscreenAd.
                val emptyListener = DefaultRewardCallback(1)
                showFullscreenAd(activity, ad, emptyListener, onRewarded)
            }
        }
    }

    override fun showRewardedWithCallbacks(activity: Activity, ad: Any?, onRewardedListener: (Any?) -> Any?, onShowListener: (Any?) -> Any?) {

        when (variant) {
            0 -> {
                try {
                    // onRewardedListener is wrapped in RewardCallbackListener and passed to
                    // m3.d_2.l before c(). onShowListener gets true only if neither call throws.
                    m3.d_2.l(RewardCallbackListener(onRewardedListener))
                    (ad as AdColonyInterstitial).c()
                    onShowListener.invoke(true)
                } catch (e: Exception) {
                    onShowListener.invoke(false)
                }
            }
            else -> {
                showFullscreenAd(activity, ad, onRewardedListener, onShowListener)
            }
        }

    }




    companion object {

        /**
         * Shared by loadFullscreen and preloadFullscreen. A -1 id reports false with no ad;
         * otherwise the outcome comes later through VungleInterstitialListener.
         */
        @JvmStatic
        fun loadFullscreenAd(activity: Activity, isPreload: Boolean, adUnitId: Int, loadedListener: (Any?, Any?) -> Any?) {

            if (adUnitId != -1) {

                val unitId = activity.getString(adUnitId)
                // If the SDK is not initialized, nothing loads and the listener gets false.
                if (w2_2.isInitialized()) {
                    // isPreload picks t1_2 and a regular load picks e1_2; showFullscreenAd
                    // attaches a reward listener only to t1_2.
                    val requestAd = if (isPreload) {
                        t1_2(activity, unitId, com.vungle.ads.e_2())
                    } else {
                        e1_2(activity, unitId, com.vungle.ads.e_2())
                    }
                    requestAd.setAdListener(VungleInterstitialListener(loadedListener))
                    requestAd.load()
                } else {
                    loadedListener.invoke(false, null)
                }

            } else {
                loadedListener.invoke(false, null)
            }
        }


        @JvmStatic
        fun showFullscreenAd(activity: Activity, ad: Any?, onRewardedListener: (Any?) -> Any?, onShowListener: (Any?) -> Any?) {

            // onShowListener hears the can-play result before play starts. A null or
            // non-BaseFullscreenAd ad gives false, and nothing plays.
            val canPlayAd = ad is BaseFullscreenAd && ad.canPlayAd()
            onShowListener.invoke(canPlayAd)
            if (canPlayAd) {
                if (ad is t1_2) {
                    ad.setAdListener(VungleRewardListener(onRewardedListener))
                }
                (ad as BaseFullscreenAd).play(activity)
            }

        }

    }




}

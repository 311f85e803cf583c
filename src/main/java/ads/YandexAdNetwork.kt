/*
 * Yandex Mobile Ads adapter, configured with three string resources and -1 as its fourth id.
 * Banners are built fresh on each call and sized to the container or the screen width.
 * Interstitial and rewarded ads go through loaders kept in fields and reused across calls, and
 * each request gets a fresh listener so its result reaches the latest caller. Each load method
 * first checks its resource id against the -1 marker and, when the id is absent, reports failure
 * synchronously. The show methods attach an event listener, show the ad, and report true, or false
 * if anything throws.
 */
package ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import ad.YandexInterstitialListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import net.garnovan.android.image2svg.R

public class YandexAdNetwork() : AdapterBase(
    R.string.ad_yandex_app_id,
    R.string.ad_yandex_banner_id,
    R.string.ad_yandex_interstitial_id,
    -1
) {
    /**
     * Created on the first loadFullscreen with that call's activity and kept for the life of the
     * adapter; later calls reuse it.
     */
    var interstitialLoader: InterstitialAdLoader? = null
    var rewardedLoader: RewardedAdLoader? = null

    override fun destroyBanners(layout: LinearLayout?) {
        // No need
    }

    override fun loadAd(activity: Activity, onResult: (Any?) -> Any?) {
        // Uses the application context, so initialization is not tied to this activity; completion
        // goes to a RewardCallbackListener wrapping onResult.
        MobileAds.initialize(activity.applicationContext, RewardCallbackListener(onResult))
    }

    override fun loadBanner(
        activity: Activity,
        layout: ViewGroup?,
        canShowAds: () -> Any?,
        onResult: (Any?) -> Any?
    ) {
        // The container is hidden before loading, and nothing in this method makes it visible
        // again.
        layout?.visibility = View.GONE
        val bannerId = bannerIdRes
        if (bannerId != -1) {
            val adUnitId = activity.getString(bannerId)
            val adView = BannerAdView(activity)
            adView.setAdUnitId(adUnitId)

            // Yandex SDK: banner size is set via setAdSize(BannerAdSize)
            // Use computed pixel width if available (layout width or device width), otherwise fallback
            var widthDp = 300
            try {
                val dm = activity.resources.displayMetrics
                // Prefer container width when available
                val widthPx = if (layout != null && layout.width > 0) layout.width else dm.widthPixels
                // Example: a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7,
                // truncated to 392 dp; a null or not yet measured (width 0) layout falls back to
                // the screen width.
                widthDp = (widthPx / dm.density).toInt()
            } catch (_: Exception) {}
            // stickySize takes a width in dp; if reading the display metrics threw, the default of
            // 300 is used.
            val size = BannerAdSize.stickySize(activity, widthDp)
            adView.setAdSize(size)
            adView.setBannerAdEventListener(
                BannerLoadListener(
                    canShowAds,
                    onResult,
                    layout,
                    adView
                )
            )
            val request = AdRequest.Builder().build()
            // Loading is asynchronous; its outcome goes to BannerLoadListener, which holds
            // canShowAds, onResult, the layout and the new view.
            adView.loadAd(request)
        } else {
            // With no banner id, failure is reported at once without touching the SDK, and the
            // container is left hidden.
            onResult(false)
        }
    }

    override fun loadFullscreen(
        activity: Activity,
        onLoaded: (Any?, Any?) -> Any?,
        onShown: () -> Any?
    ) {
        val interstitialId = interstitialIdRes
        if (interstitialId != -1) {
            val adUnitId = activity.getString(interstitialId)
            // The loader is built once and then reused. Its listener is set on every call, so the
            // result reaches this call's onLoaded.
            if (interstitialLoader == null) {
                interstitialLoader = InterstitialAdLoader(activity)
            }
            interstitialLoader?.setAdLoadListener(
                VungleInterstitialListener(onLoaded)
            )
            interstitialLoader?.loadAd(AdRequestConfiguration.Builder(adUnitId).build())
        } else {
            // No interstitial id configured: reports (false, null) synchronously, and no loader is
            // created.
            onLoaded.invoke(false, null)
        }
    }

    override fun preloadFullscreen(activity: Activity, onLoaded: (Any?, Any?) -> Any?) {
        val rewardedId = rewardedIdRes
        if (rewardedId != -1) {
            val adUnitId = activity.getString(rewardedId)
            // As with the interstitial loader, the listener is set again on every call.
            if (rewardedLoader == null) {
                rewardedLoader = RewardedAdLoader(activity)
            }
            rewardedLoader?.setAdLoadListener(RewardedLoadListener(onLoaded))
            // Besides the ad unit id, the request carries an age value of "18".
            rewardedLoader?.loadAd(AdRequestConfiguration.Builder(adUnitId).setAge("18").build())
        } else {
            // No rewarded id: reports (false, null) synchronously, and no loader is created.
            onLoaded.invoke(false, null)
        }
    }

    override fun showRewarded(
        activity: Activity,
        ad: Any?,
        onResult: (Any?) -> Any?
    ) {
        try {
            // The ad must be the loaded Yandex InterstitialAd; another type or null throws and is
            // reported as false.
            val adToShow = ad as InterstitialAd
            // A new event listener is attached before each show, replacing any earlier one on this
            // ad.
            adToShow.setAdEventListener(YandexInterstitialListener())
            adToShow.show(activity)
            // Reported as soon as show returns; later ad events go only to the listener.
            onResult.invoke(true)
        } catch (_: Exception) {
            onResult.invoke(false)
        }
    }

    override fun showRewardedWithCallbacks(
        activity: Activity,
        ad: Any?,
        onReward: (Any?) -> Any?,
        onResult: (Any?) -> Any?
    ) {
        try {
            // The ad must be the Yandex RewardedAd from preloadFullscreen; otherwise the cast
            // throws and false is reported.
            val adToShow = ad as RewardedAd
            // Reward events reach onReward through this listener, separately from the immediate
            // onResult below.
            adToShow.setAdEventListener(
                VungleRewardedListener(onReward)
            )
            adToShow.show(activity)
            // True means only that show returned without throwing; the reward may arrive later or
            // not at all.
            onResult.invoke(true)
        } catch (_: Exception) {
            onResult.invoke(false)
        }
    }
}

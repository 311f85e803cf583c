package ads

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import app.billing.BillingManager
import app.billing.BillingManagerTest
import app.convert.SvgConverter
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.consent_sdk.zzj
import com.vungle.ads.e1_2
import com.vungle.ads.t1_2
import com.vungle.ads.w2_2
import model.ConvertItem
import net.garnovan.android.image2svg.MainActivity
import net.garnovan.android.image2svg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tasks.TaskRunnable
import androidx.documentfile.provider.DocumentFile
import ui.purchase.PurchaseDialogFragment

@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * The converter's lists are process-wide, so each test starts with them empty and with a fresh
     * app.
     */
    @Before
    fun restart() {
        (SvgConverter.INSTANCE.pendingItems.value as MutableList<*>).clear()
        (SvgConverter.INSTANCE.doneItems.value as MutableList<*>).clear()
        BillingManagerTest.restartApp()
    }

    /**
     * The fake networks keep their switches in static fields; resetting them keeps one test's
     * failures out of the next.
     */
    @After
    fun networksBack() {
        w2_2.failLoads = false
        w2_2.earnReward = false
        com.google.android.gms.ads.MobileAds.failLoads = false
        com.yandex.mobile.ads.common.MobileAds.failLoads = false
        zzj.failUpdate = false
    }

    private fun start(): MainActivity = launch().get()

    private fun launch(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs the posted ad loads, so the banner and the completion ad are in place before a test
        // looks.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun adContainer(activity: MainActivity) =
        activity.binding.appBarMain.viewGroupAdContainer as LinearLayout

    private fun openPurchaseDialog(activity: MainActivity): PurchaseDialogFragment {
        val dialog = PurchaseDialogFragment()
        dialog.arguments = Bundle().apply {
            putString("Key.Title", "Go ad-free")
            putInt("Key.SkuArrayResId", -1)
            putBoolean("Key.HasRewardedAd", true)
        }
        dialog.productLoader = ProductLoader(activity.adManager)
        dialog.show(activity.supportFragmentManager, "purchase")
        // Runs the show transaction now, so the dialog's view exists for watchButton.
        activity.supportFragmentManager.executePendingTransactions()
        return dialog
    }

    private fun watchButton(dialog: PurchaseDialogFragment) =
        dialog.requireView().findViewById<View>(R.id.button_watch_video)!!

    @Test
    fun bannerFullScreenAdAndRewardedVideoWhileUnpaid() {
        val controller = launch()
        val activity = controller.get()
        val container = adContainer(activity)
        assertEquals(View.VISIBLE, container.visibility)
        // The one child is the banner the serving network added.
        assertEquals(1, container.childCount)

        // The one submitted image is done: the preloaded full-screen ad is shown, once.
        val ad = activity.completionAd as e1_2
        val done = SvgConverter.INSTANCE.doneItems
        (done.value as ArrayList<ConvertItem>).add(ConvertItem("a.png", "content://a", "a.svg", DocumentFile.fromSingleUri(activity, Uri.parse("content://out/a.svg"))!!))
        // Assigning the same list again makes observers see the added item, as the converter's
        // notifyChanged does.
        done.value = done.value
        shadowOf(Looper.getMainLooper()).idle()
        // The Vungle ad cannot play again, which proves it was shown.
        assertFalse(ad.canPlayAd())
        assertNull(activity.completionAd)

        // "Watch video": the dialog loads a rewarded ad at once, the button shows it; the reward
        // ends the ads.
        val watch = watchButton(openPurchaseDialog(activity))
        assertTrue(watch.isEnabled)
        // Set before the click, so the fake network grants the reward during the show.
        w2_2.earnReward = true
        watch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BillingManager.INSTANCE.hasRewardPurchase())
        assertEquals(View.GONE, container.visibility)

        // Leaving releases the banner.
        controller.destroy()
        // Destroying the activity leaves the container with no child views.
        assertEquals(0, container.childCount)
    }

    @Test
    fun theNextNetworkServesWhenOneFails() {
        // Vungle has no fill and the consent update fails (ads go ahead): AdMob serves.
        w2_2.failLoads = true
        zzj.failUpdate = true
        val activity = start()
        val container = adContainer(activity)
        assertTrue(container.getChildAt(0) is AdView)
        val ad = activity.completionAd
        assertTrue(ad is InterstitialAd)
        // Vungle cannot show AdMob's ad, so the chain moves on to AdMob, which shows it.
        TaskRunnable(activity, 4).run()
        assertNull(activity.completionAd)

        // Then AdMob has no fill either: Yandex serves the next activity's banner.
        com.google.android.gms.ads.MobileAds.failLoads = true
        val next = start()
        assertTrue(adContainer(next).getChildAt(0) is com.yandex.mobile.ads.banner.BannerAdView)
        assertTrue(next.completionAd is com.yandex.mobile.ads.interstitial.InterstitialAd)
    }

    @Test
    fun noNetworkFillsNoAdIsShown() {
        w2_2.failLoads = true
        com.google.android.gms.ads.MobileAds.failLoads = true
        com.yandex.mobile.ads.common.MobileAds.failLoads = true
        val activity = start()
        assertEquals(View.GONE, adContainer(activity).visibility)
        assertNull(activity.completionAd)
        // With no ad loaded, the runnable returns at once and nothing changes.
        TaskRunnable(activity, 4).run()
        assertNull(activity.completionAd)
    }

    @Test
    fun theVideoButtonComesBackWhenNoNetworkLoadsOrShowsTheVideo() {
        val activity = start()
        w2_2.failLoads = true
        com.google.android.gms.ads.MobileAds.failLoads = true
        com.yandex.mobile.ads.common.MobileAds.failLoads = true
        val dialog = openPurchaseDialog(activity)
        val watch = watchButton(dialog)
        assertTrue(watch.isEnabled)
        assertNull(dialog.productLoader!!.rewardedAd)

        // A loaded Vungle video that has played already cannot play again: no network shows it,
        // the button comes back and nothing is granted.
        networksBack()
        watch.performClick()
        (dialog.productLoader!!.rewardedAd as t1_2).play(activity)
        watch.performClick()
        assertTrue(watch.isEnabled)
        assertFalse(BillingManager.INSTANCE.hasRewardPurchase())

        // On a device Vungle's start finishes later; a video asked for before it ends the wait too.
        val initialized = w2_2::class.java.getDeclaredField("initialized").apply { isAccessible = true }
        initialized.setBoolean(null, false)
        try {
            assertTrue(watchButton(openPurchaseDialog(activity)).isEnabled)
        } finally {
            initialized.setBoolean(null, true)
        }
    }

    @Test
    fun eachNetworkAnswersTheCallThatAskedIt() {
        val activity = start()
        var started: Any? = null
        // started becomes true only if the callback given to this very call is the one that runs.
        activity.adManager.adapters()[1].loadAd(activity) { started = it }
        assertEquals(true, started)

        // A second interstitial load reports to its own caller.
        val yandex = activity.adManager.adapters()[2]
        // The first load's callback ignores its ad; the second must get its own ad, not the first
        // one's result.
        yandex.loadFullscreen(activity, { _, _ -> Unit }, {})
        var loaded: Any? = null
        yandex.loadFullscreen(activity, { _, ad -> loaded = ad }, {})
        assertTrue(loaded is com.yandex.mobile.ads.interstitial.InterstitialAd)
    }
}

/*
 * Google Mobile Ads adapter that puts a User Messaging Platform consent update in front of every
 * banner, interstitial and rewarded load. ensureConsent answers true at once when consentObtained
 * is set. Otherwise it requests a consent update and hands onResult to ConsentInfoListener for
 * success and RewardCallbackListener for failure. The load actions passed as onResult then perform
 * the actual ad request. The show methods cast the ad to the SDK type, show it, and report true,
 * or false if the cast or the show throws.
 */
package ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import app.convert.ViewUpdateAction
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.internal.consent_sdk.zzj
import com.google.android.ump.UserMessagingPlatform
import w5.c_2 as ConsentForm
import consent.ConsentRequest
import debugconfig.TestDeviceConfig
import dialogs.DialogController

public class GoogleAdNetwork() : BaseAdConfig(-1) {

    @JvmField var consentObtained: Boolean = false
    lateinit var consentForm: ConsentForm
    /**
     * Assigned only in ensureConsent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consentInformation: zzj

    /**
     * Runs the consent information update before ads are requested; calls onResult(true) right
     * away once consent was obtained.
     */
    fun ensureConsent(activity: Activity, onResult: (Any?) -> Any?) {
        if (consentObtained) {
            onResult(true)
            return
        }

        // Configure test device id
        TestDeviceConfig(activity)
                .apply {
                    debugGeography = 1
                    deviceIds.add("C0BE7D87E8FEA9105E5BC75353095C26")
                    configure()
                }
        val controller = DialogController(4).apply { underAgeOfConsent = false }
        val request = ConsentRequest(controller)
        // Fetched on each call and stored here, replacing any earlier instance.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // The update is asynchronous, so ensureConsent returns before any ad load starts; onResult
        // runs later from one of the two listeners.
        consentInformation.requestConsentInfoUpdate(
                activity,
                request,
                ConsentInfoListener(activity, onResult, this),
                RewardCallbackListener(onResult)
        )
    }

    /**
     * Starts SDK initialization and reports true at once, without waiting for initialization to
     * complete.
     */
    override fun loadAd(activity: Activity, onResult: (Any?) -> Any?) {
        val extras = AdColonyMediationAdapter.getAppOptions()
        extras.setOption("GDPR", true)
        extras.removeOption("GDPR")
        extras.setOption("CCPA", true)
        extras.removeOption("CCPA")
        MobileAds.initialize(activity)
        onResult(true)
    }

    override fun loadBanner(
            activity: Activity,
            layout: ViewGroup?,
            canShowAds: () -> Any?,
            onResult: (Any?) -> Any?
    ) {
        // Ensure consent flow completes before loading ads
        ensureConsent(activity, BannerLoadAction(this, activity, layout, canShowAds, onResult))
    }

    /**
     * Kind 0 selects the interstitial path of ConsentLoadCallback, with this instance as owner so
     * it can read interstitialIdRes.
     */
    override fun loadFullscreen(
            activity: Activity,
            onLoaded: (Any?, Any?) -> Any?,
            onShown: () -> Any?
    ) {
        // Ensure consent flow completes before loading interstitial
        ensureConsent(activity, ConsentLoadCallback(onLoaded, this, activity, onShown, 0))
    }

    override fun preloadFullscreen(activity: Activity, onLoaded: (Any?, Any?) -> Any?) {
        // Ensure consent flow completes before loading rewarded
        ensureConsent(activity, ViewUpdateAction(onLoaded, this, activity, 2))
    }

    override fun destroyBanners(layout: LinearLayout?) {
        // Nothing is needed
    }

    /**
     * The ad must be the loaded InterstitialAd; any other type or null throws and is reported as
     * false.
     */
    override fun showRewarded(activity: Activity, ad: Any?, onResult: (Any?) -> Any?) {
        try {
            (ad as InterstitialAd).show(activity)
            // True only means show returned without throwing, not that the ad was seen or closed.
            onResult(true)
        } catch (_: Exception) {
            onResult(false)
        }
    }

    override fun showRewardedWithCallbacks(
            activity: Activity,
            ad: Any?,
            onReward: (Any?) -> Any?,
            onResult: (Any?) -> Any?
    ) {
        try {
            (ad as RewardedAd).show(activity, RewardCallbackListener(onReward))
            onResult(true)
        } catch (_: Exception) {
            onResult(false)
        }
    }

    public companion object {
        const val requestIndex = 0
    }
}

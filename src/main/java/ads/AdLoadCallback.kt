/*
 * Advances an ad fallback chain when one adapter reports failure. The constructor chosen sets the
 * mode: mode 0 retries a banner load into the same container, and mode 1 retries showRewarded with
 * the same ad object. The current adapter lives in a shared Ref.ObjectRef, so every callback of
 * the chain reads and replaces the same slot. The callback for the next attempt is read from a
 * second shared ref only when invoke runs, so it can be assigned after this object is built.
 */
package ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import app.convert.AppActivity
import app.convert.NotSubscribedCheck
import kotlin.jvm.internal.Ref

/**
 * Callback for an ad adapter's result. On failure it moves on to the next adapter of the chain,
 * loading a banner (kind 0) or showing an interstitial (kind 1); a successful display reports true.
 */
@Suppress("UNCHECKED_CAST")
public class AdLoadCallback : (Boolean) -> Unit {
    /**
     * Only 0 selects the banner branch; invoke treats every other value like 1.
     */
    val kind: Int
    val adRef: Ref.ObjectRef<AdapterBase?>
    val chain: AdManager
    val activity: Activity
    /**
     * Holds the banner ViewGroup in mode 0 and the onShow ad object in mode 1; invoke casts it
     * back according to kind.
     */
    val container: Any?
    val canShowAds: Function<*>
    /**
     * Read only inside invoke, so it may still be null at construction, but a null at the moment
     * of a failure throws.
     */
    val onInternalResult: Ref.ObjectRef<out ((Boolean) -> Unit)?>

    constructor(
            adRef: Ref.ObjectRef<AdapterBase?>,
            chain: AdManager,
            activity: AppActivity,
            container: LinearLayout?,
            canShowAds: NotSubscribedCheck,
            onInternalResult: Ref.ObjectRef<out ((Boolean) -> Unit)?>
    ) {
        this.kind = 0
        this.adRef = adRef
        this.chain = chain
        this.activity = activity
        this.container = container
        this.canShowAds = canShowAds
        this.onInternalResult = onInternalResult
    }

    constructor(
            adRef: Ref.ObjectRef<AdapterBase?>,
            chain: AdManager,
            activity: AppActivity,
            onShow: Any?,
            onInternalResult: Ref.ObjectRef<out ((Boolean) -> Unit)?>,
            onResult: (Boolean) -> Unit
    ) {
        this.kind = 1
        this.adRef = adRef
        this.chain = chain
        this.activity = activity
        this.container = onShow
        // The outer onResult is stored in canShowAds, since Function<*> can hold both a () ->
        // Boolean and a (Boolean) -> Unit.
        this.canShowAds = onResult
        this.onInternalResult = onInternalResult
    }

    override fun invoke(value: Boolean) {
        when (kind) {
            0 -> {
                // These casts are unchecked, so they rely on kind matching the constructor that
                // filled the fields.
                val group = container as ViewGroup?
                val canShow = canShowAds as () -> Boolean
                if (!value) {
                    // The ref is overwritten with whatever nextAdapter returns, null included, so
                    // the next failure continues from that value.
                    val nextAdapter = chain.nextAdapter(adRef.element)
                    adRef.element = nextAdapter
                    // When no adapter is left, the chain stops without telling anyone; mode 0
                    // never reports false.
                    if (nextAdapter != null) {
                        val resultCallback = onInternalResult.element
                        if (resultCallback == null) {
                            throw UninitializedPropertyAccessException(
                                    "lateinit property onResult has not been initialized"
                            )
                        }
                        nextAdapter.loadBanner(activity, group, canShow, resultCallback)
                    }
                }
            }
            else -> {
                val onResult = canShowAds as (Boolean) -> Unit
                if (!value) {
                    val nextAdapter = chain.nextAdapter(adRef.element)
                    adRef.element = nextAdapter
                    if (nextAdapter != null) {
                        val resultCallback = onInternalResult.element
                        if (resultCallback == null) {
                            throw UninitializedPropertyAccessException(
                                    "lateinit property onInternalResult has not been initialized"
                            )
                        }
                        // The same container value is passed as the ad to the next adapter's
                        // showRewarded.
                        nextAdapter.showRewarded(activity, container, resultCallback)
                    }
                } else {
                    // Only success reaches the outer onResult; after a failure the outcome goes to
                    // the shared resultCallback, and when the chain runs out nothing is reported.
                    onResult(true)
                }
            }
        }
    }
}

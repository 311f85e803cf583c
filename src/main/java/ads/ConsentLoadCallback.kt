/*
 * Continues an ad request once an asynchronous step reports a Boolean. With kind 0 the owner is a
 * GoogleAdNetwork. A true result then loads a Google interstitial whose outcome goes to
 * GoogleInterstitialLoadCallback, while false or a missing ad unit id reports (false, null) to
 * onLoaded. With any other kind the same three fields are read as an adapter ref, an AdManager and
 * a result-callback ref, and a false result moves initialization on to the next adapter. All
 * arguments are typed Any? and cast inside invoke, so a mismatch between kind and arguments only
 * surfaces as a ClassCastException when the callback runs.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Ref

/**
 * Callback run with the result of a preceding step.
 * - kind 0: after the consent check, loads a Google interstitial.
 * - any other kind: when initialization failed, initializes the next adapter of the chain.
 */

@Suppress("UNCHECKED_CAST")
public class ConsentLoadCallback(
        val onLoaded: Any?,
        val owner: Any?,
        val activity: Activity,
        val onShown: Any?,
        val kind: Int
) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
                // A null or non-Boolean result throws here, before either branch runs.
                val value = result as Boolean
                when (kind) {
                        0 -> {
                                if (!value) {
                                        (onLoaded as (Boolean, Any?) -> Unit)(false, null)
                                } else {
                                        val network = owner as GoogleAdNetwork
                                        val interstitialIdRes = network.interstitialIdRes
                                        // -1 marks an absent resource id; getString would fail on
                                        // it, so that case reports failure instead.
                                        if (interstitialIdRes != -1) {
                                                val adRequest =
                                                        AdRequest.Builder()
                                                                .build()
                                                // The resource id is resolved to the ad unit id
                                                // string only at load time.
                                                val adUnitId = activity.getString(interstitialIdRes)
                                                // The load is asynchronous: invoke returns at once,
                                                // and onLoaded and onShown are called later by
                                                // GoogleInterstitialLoadCallback.
                                                InterstitialAd.load(
                                                        activity,
                                                        adUnitId,
                                                        adRequest,
                                                        GoogleInterstitialLoadCallback(
                                                                onLoaded as (Any?, Any?) -> Any?,
                                                                onShown as () -> Unit
                                                        )
                                                )
                                        } else {
                                                (onLoaded as (Boolean, Any?) -> Unit)(false, null)
                                        }
                                }
                        }
                        else -> {
                                // In this branch the constructor slots are reused: onLoaded is the
                                // shared adapter ref, owner the chain and onShown the shared
                                // result ref.
                                val adapterRef = onLoaded as Ref.ObjectRef<AdapterBase?>
                                val childConfigRegistry = owner as AdManager
                                val onResultRef = onShown as Ref.ObjectRef<((Boolean) -> Unit)?>
                                // A true result ends here with nothing called.
                                if (!value) {
                                        val nextAdapter =
                                                childConfigRegistry.nextAdapter(adapterRef.element)
                                        // Writing back into the shared ref lets the next failure,
                                        // seen by any callback that holds the same ref, continue
                                        // from this adapter.
                                        adapterRef.element = nextAdapter
                                        if (nextAdapter != null) {
                                                val resultCallback = onResultRef.element
                                                if (resultCallback == null) {
                                                        throw UninitializedPropertyAccessException(
                                                                "lateinit property onResult has not been initialized"
                                                        )
                                                }
                                                // The next adapter reports to the same shared
                                                // callback; once nextAdapter returns null the chain
                                                // stops without reporting false.
                                                nextAdapter.loadAd(activity, resultCallback)
                                        }
                                }
                        }
                }
        }
}

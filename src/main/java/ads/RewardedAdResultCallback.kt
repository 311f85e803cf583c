package ads

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class RewardedAdResultCallback(
    private val adBase: Ref.ObjectRef<AdapterBase?>,
    private val adManager: AdManager,
    private val activity: FragmentActivity,
    private val payload: Any?,
    private val onRewarded: (Any?) -> Any?,
    private val onInternalResult: Ref.ObjectRef<Any?>,
    private val onResult: (Any?) -> Any?
) : (Any?) -> Any? {


    /**
     * p1 must be a Boolean or the cast throws. On false, moves to the next adapter and retries;
     * when no adapter is left it reports false to onResult.
     */
    override fun invoke(p1: Any?): Any? {

        val result = p1 as Boolean
        if (!result) {
            // The chosen adapter is written back into the shared ref, so the next failure
            // continues down the chain instead of starting over.
            adBase.element = adManager.nextAdapter(adBase.element)
            val nextAdapter = adBase.element
            if (nextAdapter != null) {
                // Throws like the unset lateinit listener it stands for
                val internalListener = onInternalResult.element
                    ?: throw UninitializedPropertyAccessException("lateinit property onInternalResult has not been initialized")
                nextAdapter.showRewardedWithCallbacks(activity, payload, onRewarded, internalListener as (Any?) -> Any?)
            } else {
                onResult.invoke(false)
            }
        } else {
            onResult.invoke(true)
        }

        // Returns Unit on every path.
        return Unit
    }



}

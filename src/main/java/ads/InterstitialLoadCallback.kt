package ads

import app.convert.AppActivity
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class InterstitialLoadCallback(
    private val ad: Ref.ObjectRef<AdapterBase?>,
    private val adManager: AdManager,
    private val activity: AppActivity,
    private val loadedListener: Ref.ObjectRef<out Any?>,
    private val onShow: () -> Any?,
    private val onLoaded: (Any?, Any?) -> Any?
) : (Any?, Any?) -> Any? {

    /**
     * On false, tries the next adapter with the same shared listener. When the chain runs out,
     * onLoaded gets false and no ad.
     */
    override fun invoke(p1: Any?, payload: Any?): Any? {

        val result = p1 as Boolean
        if (!result) {
            ad.element = adManager.nextAdapter(ad.element)
            val nextAdapter = ad.element
            if (nextAdapter != null) {
                // Throws like the unset lateinit listener it stands for
                val internalLoadedListener = loadedListener.element
                    ?: throw UninitializedPropertyAccessException("lateinit property onInternalLoaded has not been initialized")
                nextAdapter.loadFullscreen(activity, internalLoadedListener as (Any?, Any?) -> Any?, onShow)
            } else {
                onLoaded.invoke(false, null)
            }
        } else {
            // Passes the payload along unchanged with the success flag.
            onLoaded.invoke(true, payload)
        }

        return Unit
    }



}

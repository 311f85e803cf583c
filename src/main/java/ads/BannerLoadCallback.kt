/*
 * Handles the result of a preload in a chain of ad adapters. On a false result it moves the shared
 * ad reference to AdManager's next adapter and has that adapter preload, passing the listener held
 * in loadedListener. On true, or when no adapter is left, it reports to onLoaded.
 */
package ads

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class BannerLoadCallback(
    private val ad: Ref.ObjectRef<AdapterBase?>,
    private val adManager: AdManager,
    private val activity: FragmentActivity,
    private val loadedListener: Ref.ObjectRef<Any?>,
    private val onLoaded: (Any?, Any?) -> Any?
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, payload: Any?): Any? {

        // p1 must be a Boolean, or the cast throws ClassCastException.
        val result = p1 as Boolean

        if (!result) {
            ad.element = adManager.nextAdapter(ad.element)
            val nextAdapter = ad.element
            if (nextAdapter != null) {
                // Throws like the unset lateinit listener it stands for
                val internalLoadedListener = loadedListener.element
                    ?: throw UninitializedPropertyAccessException("lateinit property onInternalLoaded has not been initialized")
                nextAdapter.preloadFullscreen(activity, internalLoadedListener as (Any?, Any?) -> Any?)
            } else {
                onLoaded.invoke(false, null)
            }
        } else {
            onLoaded.invoke(true, payload)
        }

        return Unit
    }



}

package viewmodelstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistry

/**
 * Stand-in for Lifecycle's LegacySavedStateHandleController (internal there): a model that holds a
 * handle controller under TAG gets it attached once to the registry, so the handle's state is saved.
 */
object SavedHandleBinder {
    const val TAG = "androidx.lifecycle.savedstate.vm.tag"

    /**
     * This stub ignores lifecycle; Lifecycle's controller also observes it.
     */
    @JvmStatic
    fun attachIfNeeded(model: ViewModel, registry: SavedStateRegistry, lifecycle: Lifecycle) {
        val controller = model.getCloseable<Controller>(TAG)
        if (controller != null && !controller.isAttached) {
            controller.isAttached = true
            registry.registerSavedStateProvider(controller.key) { controller.state() }
        }
    }

    /** The handle's controller: its key and the state it saves. */
    class Controller(@JvmField val key: String, private val state: () -> Bundle) : AutoCloseable {
        @JvmField
        var isAttached = false

        fun state(): Bundle = state.invoke()

        override fun close() {}
    }
}

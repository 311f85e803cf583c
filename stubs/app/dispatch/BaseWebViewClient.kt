package app.dispatch

import androidx.activity.OnBackPressedCallback
import androidx.core.util.Consumer

/**
 * Stand-in for androidx.activity's OnBackPressedDispatcher (its updateEnabledCallbacks is private
 * there): keeps the back callbacks and tells the host when "any callback enabled" changes.
 */
class BaseWebViewClient(private val onHasEnabledCallbacksChanged: Consumer<Boolean>?) {
    private val callbacks = ArrayDeque<OnBackPressedCallback>()
    private var hasEnabledCallbacks = false

    /**
     * Unlike androidx's OnBackPressedDispatcher, adding a callback here does not hook its later
     * setEnabled or remove calls. Those changes reach the host only when updateEnabledCallbacks is
     * called again.
     */
    fun addCallback(callback: OnBackPressedCallback) {
        callbacks.add(callback)
        updateEnabledCallbacks()
    }

    fun updateEnabledCallbacks() {
        val hadEnabledCallbacks = hasEnabledCallbacks
        val hasEnabled = callbacks.any { it.isEnabled }
        hasEnabledCallbacks = hasEnabled
        if (hasEnabled != hadEnabledCallbacks) {
            onHasEnabledCallbacksChanged?.accept(hasEnabled)
        }
    }
}

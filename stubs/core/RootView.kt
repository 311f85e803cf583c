package core

import android.content.Context
import android.util.Log
import android.widget.FrameLayout

/** Stand-in for DivKit's Div2View: the root view of a div, which collects the errors of its actions. */
open class RootView(context: Context) : FrameLayout(context) {
    /** The errors logged for this view, in order (DivKit's ErrorCollector). */
    @JvmField
    val errors: MutableList<Throwable> = ArrayList()

    fun logError(error: Throwable) {
        errors.add(error)
        Log.w("RootView", error.message ?: error.toString())
    }
}

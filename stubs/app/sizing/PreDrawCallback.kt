package app.sizing

import android.view.ViewTreeObserver

/** Stand-in for the pre-draw listener of Coil's ViewSizeResolver.size(): runs [onDraw] before each draw. */
class PreDrawCallback(private val onDraw: () -> Unit) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        onDraw()
        return true
    }
}

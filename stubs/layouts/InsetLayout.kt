package layouts

import android.content.Context
import android.widget.FrameLayout

/** Stand-in for a DivKit div layout whose paddings the binder sets, in px. */
open class InsetLayout(context: Context) : FrameLayout(context) {
    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        setPadding(left, top, right, bottom)
    }
}

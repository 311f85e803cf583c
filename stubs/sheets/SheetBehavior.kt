package sheets

import android.view.View
import androidx.customview.widget.ViewDragHelper

/**
 * Stand-in for Material's SideSheetBehavior as its settling runnable sees it (R8's members):
 * j = the drag helper, i = the state (2 = settling), x = setStateInternal.
 */
class SheetBehavior(@JvmField val view: View?, helper: ViewDragHelper?) {
    @JvmField
    val j: DragHelper? = helper?.let { DragHelper(it) }

    @JvmField
    var i = 5

    /**
     * Only stores the state. Material's setStateInternal also tells the sheet callbacks of the
     * change.
     */
    fun x(state: Int) {
        i = state
    }

    /** The behaviour's ViewDragHelper: continueSettling = continueSettling(true). */
    class DragHelper(private val helper: ViewDragHelper) {
        fun continueSettling(): Boolean = helper.continueSettling(true)
    }
}

package pager

import app.json.SizeUnit
import utils.BindingUtils
import views.PagerView

/** Stand-in for DivKit's DivPagerBinder: sets the spacing between pages. */
class PagerBinder {
    fun applySpacing(view: PagerView, value: Long, unit: SizeUnit) {
        view.pageSpacing = BindingUtils.unitToPx(value, view.resources.displayMetrics, unit)
    }
}

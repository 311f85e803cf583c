package views

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

// Stand-ins for DivKit's div widgets (com.yandex.div.core.view2.divs.widgets.Div*View): plain
// Android views whose setters keep what the binders give them.

/** DivInputView. */
open class InputView(context: Context) : EditText(context)

/** DivSelectView: shows the chosen option and reports the chosen value to [valueUpdater]. */
open class SelectView(context: Context) : TextView(context) {
    @JvmField
    var valueUpdater: ((Any?) -> Unit)? = null

    /** The option texts offered. */
    val items: MutableList<Any?> = ArrayList()

    fun setItems(list: List<*>) {
        items.clear()
        items.addAll(list)
    }
}

/** DivLinearLayout. */
open class LinearContainerView(context: Context) : LinearLayout(context)

/** DivGridLayout. */
open class GridContainerView(context: Context) : FrameLayout(context) {
    private var gravity = 0

    fun getGravity(): Int = gravity

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }
}

/** The tab titles row of DivTabsLayout. */
open class TabTitlesView(context: Context) : LinearLayout(context)

/** DivTabsLayout. */
open class TabsView(context: Context) : LinearLayout(context) {
    @JvmField
    val titleLayout: TabTitlesView = TabTitlesView(context)
}

/** DivGalleryView: the spacing between items, in px. */
open class CollectionView(context: Context) : FrameLayout(context) {
    var itemSpacing: Int = 0
}

/** DivImageView: the blur radii of its filters. */
open class ImageContentView(context: Context) : View(context) {
    var blurRadii: List<Long> = emptyList()
}

/** DivPagerIndicatorView. */
open class IndicatorView(context: Context) : View(context) {
    var activeColor: Int = 0
}

/** DivPagerView: the spacing between pages, in px. */
open class PagerView(context: Context) : FrameLayout(context) {
    var pageSpacing: Int = 0
}

/** DivSliderView. */
open class SliderView(context: Context) : View(context) {
    var minValue: Long = 0
    var maxValue: Long = 0
}

/** DivStateLayout. */
open class StateView(context: Context) : FrameLayout(context)

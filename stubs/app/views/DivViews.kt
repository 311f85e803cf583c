package app.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.json.DivPageData
import expressions.ExpressionResolver

// Stand-ins for DivKit's div widgets that the div observers update: plain Android views whose
// setters keep what they are given.

/** DivWrapLayout. */
open class DivGravityView(context: Context) : FrameLayout(context) {
    private var gravity = 0

    fun getGravity(): Int = gravity

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }
}

/** DivLinearLayout. */
open class DivGravityLayout(context: Context) : LinearLayout(context)

/** DivTextView. */
open class DivTextView(context: Context) : TextView(context)

/** DivKit's ScrollableViewPager: the pages a swipe may not leave. */
open class ScrollableViewPager(context: Context) : ViewPager(context) {
    private var disabledPages: Set<Int> = emptySet()

    fun getDisabledScrollPages(): Set<Int> = disabledPages

    fun setDisabledScrollPages(pages: Set<Int>) {
        disabledPages = pages
    }
}

/** DivTabsAdapter: the tabs' pager. */
class DivTabsAdapter(@JvmField val viewPager: ScrollableViewPager)

/** DivTabsLayout. */
open class DivTabsLayout(context: Context) : LinearLayout(context) {
    @JvmField
    var divTabsAdapter: DivTabsAdapter? = null
}

/** A DivKit pager page transformer: gives the page view the transformation's alpha. */
class TransformHolder(@JvmField val view: View) {
    fun applyTransform(page: DivPageData, resolver: ExpressionResolver) {
        view.alpha = page.nextPageAlpha.evaluate(resolver).toFloat()
    }
}

package tabs

import android.widget.TextView
import app.json.SizeUnit
import expressions.Expression
import expressions.ExpressionResolver
import model.EdgeInsets
import model.TitleStyle
import utils.BindingUtils
import views.TabTitlesView

/** Stand-in for DivKit's DivTabsBinder: applies the tab title style to the titles row. */
class TabsBinder {
    fun applyTitleStyle(titles: TabTitlesView, resolver: ExpressionResolver, style: TitleStyle) {
        val size = (style.fontSize.evaluate(resolver) as Number).toLong()
        val lineHeight = style.lineHeight?.evaluate(resolver) as Long?
        for (i in 0 until titles.childCount) {
            val title = titles.getChildAt(i) as? TextView ?: continue
            BindingUtils.applyFontSize(title, size, SizeUnit.SP)
            BindingUtils.applyLineHeight(title, lineHeight, SizeUnit.SP)
        }
    }

    companion object {
        /** DivKit's default tab title style: 12 sp, paddings 8 dp left and right, 6 dp top and bottom. */
        @JvmField
        val DEFAULT_TITLE_STYLE = TitleStyle(
            Expression.constant(12L),
            null,
            EdgeInsets(Expression.constant(8L), Expression.constant(6L), Expression.constant(8L), Expression.constant(6L))
        )
    }
}

package utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import app.json.HorizontalAlignment
import app.json.SizeUnit
import app.json.VerticalAlignment
import expressions.ExpressionResolver
import model.DrawableStyle
import kotlin.math.roundToInt

/** Stand-in for DivKit's BaseDivViewExtensionsKt: the size, gravity and drawable helpers of the binders. */
object BindingUtils {

    /** A separator's shape as a drawable of its color and size. */
    @JvmStatic
    fun toDrawable(style: DrawableStyle, metrics: DisplayMetrics, resolver: ExpressionResolver): Drawable? {
        val drawable = GradientDrawable()
        drawable.setColor((style.color.evaluate(resolver) as Number).toInt())
        drawable.setSize(
            dpToPx((style.width.evaluate(resolver) as Number).toLong(), metrics),
            dpToPx((style.height.evaluate(resolver) as Number).toLong(), metrics)
        )
        return drawable
    }

    @JvmStatic
    fun toGravity(horizontal: HorizontalAlignment?, vertical: VerticalAlignment?): Int {
        val h = when (horizontal) {
            HorizontalAlignment.LEFT -> Gravity.LEFT
            HorizontalAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
            HorizontalAlignment.RIGHT -> Gravity.RIGHT
            HorizontalAlignment.END -> Gravity.END
            else -> Gravity.START
        }
        val v = when (vertical) {
            VerticalAlignment.CENTER -> Gravity.CENTER_VERTICAL
            VerticalAlignment.BOTTOM -> Gravity.BOTTOM
            else -> Gravity.TOP
        }
        return h or v
    }

    /** Sets the text size in the given unit; a null size leaves the view as it is. */
    @JvmStatic
    fun applyFontSize(view: TextView, size: Long?, unit: SizeUnit) {
        if (size != null) {
            applyFontSize(view, clamp(size), unit)
        }
    }

    @JvmStatic
    fun applyFontSize(view: TextView, size: Int, unit: SizeUnit) {
        val complexUnit = when (unit) {
            SizeUnit.DP -> TypedValue.COMPLEX_UNIT_DIP
            SizeUnit.SP -> TypedValue.COMPLEX_UNIT_SP
            SizeUnit.PX -> TypedValue.COMPLEX_UNIT_PX
        }
        view.setTextSize(complexUnit, size.toFloat())
    }

    /** A fixed line height in the given unit, or the font's own spacing when null. */
    @JvmStatic
    fun applyLineHeight(view: TextView, lineHeight: Long?, unit: SizeUnit) {
        if (lineHeight == null) {
            view.setLineSpacing(0f, 1f)
        } else {
            view.setLineHeight(unitToPx(lineHeight, view.resources.displayMetrics, unit))
        }
    }

    @JvmStatic
    fun unitToPx(value: Long, metrics: DisplayMetrics, unit: SizeUnit): Int = when (unit) {
        SizeUnit.DP -> dpToPx(value, metrics)
        SizeUnit.SP -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, clamp(value).toFloat(), metrics).roundToInt()
        SizeUnit.PX -> clamp(value)
    }

    /** Dp to px; null counts as 0. */
    @JvmStatic
    fun dpToPx(value: Long?, metrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, clamp(value ?: 0L).toFloat(), metrics).roundToInt()

    @JvmStatic
    fun Long.toPixels(metrics: DisplayMetrics): Int = dpToPx(this, metrics)

    private fun clamp(value: Long): Int = when {
        value > Int.MAX_VALUE -> Int.MAX_VALUE
        value < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> value.toInt()
    }
}

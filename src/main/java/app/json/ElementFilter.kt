/*
 * Provides thirty shared single-argument function objects, chosen by index, that either check
 * whether a value has a particular runtime type or, for index 11, turn a string into a
 * TransitionType. Callers use the companion instances and call invoke. invoke dispatches on index
 * and, except for index 11, returns the Boolean from test, so the result's type depends on which
 * instance is called.
 */
package app.json

import kotlin.jvm.internal.Lambda

/**
 * Shared parsing helpers selected by [index]: most instances check the runtime type
 * of a value, one converts a string into a [TransitionType].
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
class ElementFilter(
    val index: Int
) : Lambda<Any?>(1), (Any) -> Any? {
    /**
     * Indices on the same arm perform the same check; any index not listed, such as 29, falls
     * through to the Shape check.
     */
    fun test(value: Any): Boolean = when (index) {
        0, 4 -> value is Size

        1, 5, 10, 19 -> value is Color

        2, 8, 17, 25 -> value is HorizontalAlignment

        3, 9, 18, 26 -> value is VerticalAlignment

        6, 7, 14, 22, 27 -> value is Spacing

        12, 15, 16, 20, 23, 24, 28 -> value is FontWeight

        13, 21 -> value is TransitionType

        else -> value is Shape
    }

    /**
     * Index 11 casts the value to String, so a non-string argument throws ClassCastException; the
     * match is exact and case-sensitive, so "fade" gives FADE while "Fade" gives null. Every other
     * index returns test's Boolean boxed as Any, e.g. COLOR_FILTER_3 applied to a Color yields
     * true.
     */
    override fun invoke(value: Any): Any? {
        return when (index) {
            11 -> when (value as String) {
                "slide" -> TransitionType.SLIDE
                "fade" -> TransitionType.FADE
                "none" -> TransitionType.NONE
                else -> null
            }

            else -> test(value)
        }
    }

    /**
     * The numeric argument is all that tells these instances apart and selects their branch in
     * test or invoke, so changing a number changes which check that instance performs.
     */
    companion object {
        @JvmField val SIZE_FILTER = ElementFilter(0)
        @JvmField val COLOR_FILTER = ElementFilter(1)
        @JvmField val HORIZONTAL_ALIGNMENT_FILTER = ElementFilter(2)
        @JvmField val VERTICAL_ALIGNMENT_FILTER = ElementFilter(3)
        @JvmField val SIZE_FILTER_2 = ElementFilter(4)
        @JvmField val COLOR_FILTER_2 = ElementFilter(5)
        @JvmField val SPACING_FILTER = ElementFilter(6)
        @JvmField val SPACING_FILTER_2 = ElementFilter(7)
        @JvmField val HORIZONTAL_ALIGNMENT_FILTER_2 = ElementFilter(8)
        @JvmField val VERTICAL_ALIGNMENT_FILTER_2 = ElementFilter(9)
        @JvmField val COLOR_FILTER_3 = ElementFilter(10)
        @JvmField val TRANSITION_PARSER = ElementFilter(11)
        @JvmField val FONT_WEIGHT_FILTER = ElementFilter(12)
        @JvmField val TRANSITION_FILTER = ElementFilter(13)
        @JvmField val SPACING_FILTER_3 = ElementFilter(14)
        @JvmField val FONT_WEIGHT_FILTER_2 = ElementFilter(15)
        @JvmField val FONT_WEIGHT_FILTER_3 = ElementFilter(16)
        @JvmField val HORIZONTAL_ALIGNMENT_FILTER_3 = ElementFilter(17)
        @JvmField val VERTICAL_ALIGNMENT_FILTER_3 = ElementFilter(18)
        @JvmField val COLOR_FILTER_4 = ElementFilter(19)
        @JvmField val FONT_WEIGHT_FILTER_4 = ElementFilter(20)
        @JvmField val TRANSITION_FILTER_2 = ElementFilter(21)
        @JvmField val SPACING_FILTER_4 = ElementFilter(22)
        @JvmField val FONT_WEIGHT_FILTER_5 = ElementFilter(23)
        @JvmField val FONT_WEIGHT_FILTER_6 = ElementFilter(24)
        @JvmField val HORIZONTAL_ALIGNMENT_FILTER_4 = ElementFilter(25)
        @JvmField val VERTICAL_ALIGNMENT_FILTER_4 = ElementFilter(26)
        @JvmField val SPACING_FILTER_5 = ElementFilter(27)
        @JvmField val FONT_WEIGHT_FILTER_7 = ElementFilter(28)
        @JvmField val SHAPE_FILTER = ElementFilter(29)
    }
}

/*
 * Provides thirty shared single-argument function objects, chosen by index, that turn raw values
 * into layout settings. Indices 2, 10, 11, 12 and 13 cast the input to String and map a fixed set
 * of lowercase words to FontWeight, Alignment, Orientation, ScrollMode or OverScrollMode,
 * returning null for any other word. Every other index delegates to test and reports whether the
 * value has a particular runtime type. Callers use the companion constants and call invoke, so the
 * result is either an enum value, null, or a Boolean, depending on the instance.
 */
package app.json

import kotlin.jvm.internal.Lambda

/**
 * Shared parsing helpers selected by [index]: some instances convert a string into
 * an enum value (or null when it is not recognised), the rest check the runtime type
 * of a value.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
class EnumParser(
    val index: Int
) : Lambda<Any?>(1), (Any) -> Any? {
    /**
     * Indices on the same arm perform the same check; unlisted indices, such as 29, fall through
     * to the HorizontalAlignment check, as do 2 and 10 through 13 if test is called on them
     * directly.
     */
    fun test(value: Any): Boolean = when (index) {
        0, 1 -> value is Spacing

        3, 14, 21, 23, 27 -> value is HorizontalAlignment

        4, 15, 22, 24, 28 -> value is VerticalAlignment

        5, 16 -> value is Alignment

        6, 17 -> value is Orientation

        7, 18 -> value is OverScrollMode

        8, 19 -> value is ScrollMode

        9, 20, 26 -> value is Color

        25 -> value is Gradient

        else -> value is HorizontalAlignment
    }

    /**
     * Each parser arm uses an exact, case-sensitive match, so "Bold" or " bold" give null rather
     * than FontWeight.BOLD, and a non-String argument throws ClassCastException from the cast. For
     * any other index the Boolean from test is returned, e.g. GRADIENT_FILTER applied to a
     * Gradient gives true.
     */
    override fun invoke(value: Any): Any? {
        return when (index) {
            2 -> when (value as String) {
                "light" -> FontWeight.LIGHT
                "medium" -> FontWeight.MEDIUM
                "regular" -> FontWeight.REGULAR
                "bold" -> FontWeight.BOLD
                else -> null
            }

            10 -> when (value as String) {
                "start" -> Alignment.START
                "center" -> Alignment.CENTER
                "end" -> Alignment.END
                else -> null
            }

            11 -> when (value as String) {
                "horizontal" -> Orientation.HORIZONTAL
                "vertical" -> Orientation.VERTICAL
                else -> null
            }

            // Only "paging" and "default" are recognised; null signals an unrecognised mode, and
            // nothing here substitutes a default.
            12 -> when (value as String) {
                "paging" -> ScrollMode.PAGING
                "default" -> ScrollMode.DEFAULT
                else -> null
            }

            13 -> when (value as String) {
                "none" -> OverScrollMode.NONE
                "auto" -> OverScrollMode.AUTO
                else -> null
            }

            else -> test(value)
        }
    }

    /**
     * The constructor argument is the only thing that distinguishes these shared instances, so it
     * has to stay in step with the arms of test and invoke; for example, renumbering
     * ALIGNMENT_PARSER away from 10 would turn it into a type check.
     */
    companion object {
        @JvmField val SPACING_FILTER = EnumParser(0)
        @JvmField val SPACING_FILTER_2 = EnumParser(1)
        @JvmField val FONT_WEIGHT_PARSER = EnumParser(2)
        @JvmField val HORIZONTAL_ALIGNMENT_FILTER = EnumParser(3)
        @JvmField val VERTICAL_ALIGNMENT_FILTER = EnumParser(4)
        @JvmField val ALIGNMENT_FILTER = EnumParser(5)
        @JvmField val ORIENTATION_FILTER = EnumParser(6)
        @JvmField val OVER_SCROLL_FILTER = EnumParser(7)
        @JvmField val SCROLL_FILTER = EnumParser(8)
        @JvmField val COLOR_FILTER = EnumParser(9)
        @JvmField val ALIGNMENT_PARSER = EnumParser(10)
        @JvmField val ORIENTATION_PARSER = EnumParser(11)
        @JvmField val SCROLL_PARSER = EnumParser(12)
        @JvmField val OVER_SCROLL_PARSER = EnumParser(13)
        @JvmField val HORIZONTAL_ALIGNMENT_FILTER_2 = EnumParser(14)
        @JvmField val VERTICAL_ALIGNMENT_FILTER_2 = EnumParser(15)
        @JvmField val ALIGNMENT_FILTER_2 = EnumParser(16)
        @JvmField val ORIENTATION_FILTER_2 = EnumParser(17)
        @JvmField val OVER_SCROLL_FILTER_2 = EnumParser(18)
        @JvmField val SCROLL_FILTER_2 = EnumParser(19)
        @JvmField val COLOR_FILTER_2 = EnumParser(20)
        @JvmField val HORIZONTAL_ALIGNMENT_FILTER_3 = EnumParser(21)
        @JvmField val VERTICAL_ALIGNMENT_FILTER_3 = EnumParser(22)
        @JvmField val HORIZONTAL_ALIGNMENT_FILTER_4 = EnumParser(23)
        @JvmField val VERTICAL_ALIGNMENT_FILTER_4 = EnumParser(24)
        @JvmField val GRADIENT_FILTER = EnumParser(25)
        @JvmField val COLOR_FILTER_3 = EnumParser(26)
        @JvmField val HORIZONTAL_ALIGNMENT_FILTER_5 = EnumParser(27)
        @JvmField val VERTICAL_ALIGNMENT_FILTER_5 = EnumParser(28)
        @JvmField val HORIZONTAL_ALIGNMENT_FILTER_6 = EnumParser(29)
    }
}

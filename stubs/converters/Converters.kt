package converters

import android.net.Uri

/**
 * Stand-in for DivKit's ParsingConvertersKt: the converters from a raw JSON value to a field's
 * type. A value of the wrong JSON type fails the lambda's parameter cast (ClassCastException), a
 * value that cannot be converted gives null; the readers report both.
 */
object Converters {
    /** NUMBER_TO_INT: DivKit keeps integers as Long. */
    @JvmField val NUMBER_TO_INT: (Number) -> Long = { it.toLong() }

    @JvmField val NUMBER_TO_DOUBLE: (Number) -> Double = { it.toDouble() }

    /** ANY_TO_BOOLEAN: true/false, or the numbers 1 and 0. */
    @JvmField val ANY_TO_BOOLEAN: (Any) -> Boolean? = {
        when (it) {
            is Boolean -> it
            is Number -> when (it.toInt()) {
                1 -> true
                0 -> false
                else -> null
            }
            else -> throw ClassCastException("Expected a boolean, got " + it.javaClass.name)
        }
    }

    /** STRING_TO_COLOR_INT: "#RGB", "#ARGB", "#RRGGBB" or "#AARRGGBB"; null for anything else. */
    @JvmField val STRING_TO_COLOR_INT: (String) -> Int? = { parseColor(it) }

    @JvmField val STRING_TO_URI: (String) -> Uri = { Uri.parse(it) }

    /** A colour variable's value, as its "#AARRGGBB" text or a number, to its int. */
    @JvmField val colorToInt: (Any) -> Int? = { if (it is Number) it.toInt() else parseColor(it.toString()) }

    private fun parseColor(text: String): Int? {
        if (!text.startsWith("#")) return null
        val digits = text.substring(1)
        if (digits.any { Character.digit(it, 16) < 0 }) return null
        val full = when (digits.length) {
            3 -> "FF" + digits.map { "$it$it" }.joinToString("")
            4 -> digits.map { "$it$it" }.joinToString("")
            6 -> "FF$digits"
            8 -> digits
            else -> return null
        }
        return full.toLong(16).toInt()
    }
}

package converters

import colors.Color

/** Stand-in for DivKit's ParsingConvertersKt: the value converters that parsing and actions use. */
object Converters {
    /** A Color to its ARGB int; anything else gives null. */
    @JvmField
    val colorToInt: (Any?) -> Any? = { value -> (value as? Color)?.value }
}

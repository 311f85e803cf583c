package colors

/** Stand-in for DivKit's com.yandex.div.evaluable.types.Color: an ARGB color value. */
class Color(@JvmField val value: Int) {
    override fun equals(other: Any?): Boolean = other is Color && other.value == value
    override fun hashCode(): Int = value
    /** Written as #AARRGGBB, as DivKit prints colors. */
    override fun toString(): String = "#" + String.format("%08X", value)
}

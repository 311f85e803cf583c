package transport

/** Stand-in for Datatransport's Encoding: a named wire format. */
class PayloadEncoding private constructor(@JvmField val name: String) {
    override fun equals(other: Any?): Boolean = other is PayloadEncoding && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "Encoding{name=\"$name\"}"

    companion object {
        @JvmStatic
        fun of(name: String): PayloadEncoding = PayloadEncoding(name)
    }
}

package parsing

/** Stand-in for DivKit's ValueValidator: accepts or rejects one read value. */
fun interface ValueValidator<in T> {
    fun isValid(value: T): Boolean
}

/** Stand-in for DivKit's ListValidator: accepts or rejects a whole read list. */
fun interface ListValidator<in T> {
    fun isValid(list: List<T>): Boolean
}

/**
 * Stand-in for DivKit's TypeHelper: the type a field's value must have once converted, and the
 * value a type-checked expression falls back to.
 */
interface TypeHelper<T> {
    val typeDefault: T

    fun isTypeValid(value: Any): Boolean

    companion object {
        /** TypeHelper.Companion.from: a helper for an enum, checked with the given test. */
        fun <T> from(default: T, check: (Any) -> Boolean): TypeHelper<T> = object : TypeHelper<T> {
            override val typeDefault: T = default
            override fun isTypeValid(value: Any): Boolean = check(value)
        }
    }
}

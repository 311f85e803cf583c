package outlined

/** R8's outlined helpers: string concatenation and a value read only for its side effects. */
object Outlines {
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third

    @JvmStatic
    fun consume(value: Any?) {
        value?.hashCode()
    }
}

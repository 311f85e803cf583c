package support

/** Stand-in for the call R8 left here: takes the value it is given and does nothing with it. */
object Calls {
    @JvmStatic
    fun consume(value: Any?) {
    }
}

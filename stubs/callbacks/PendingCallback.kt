package callbacks

/** Stand-in for a library's pending callback: the two values it will deliver and its receiver. */
class PendingCallback(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val callback: Receiver?) {
    fun interface Receiver {
        fun onResult(first: Any?, second: Any?, done: Boolean)
    }
}

package sync

/** Stand-in for a library's sync state: scheduled flag under lock, and the listener told of a reset. */
class SyncState(@JvmField val listener: Listener) {
    @JvmField
    val lock = Any()

    @JvmField
    var scheduled = false

    fun interface Listener {
        fun onReset()
    }
}

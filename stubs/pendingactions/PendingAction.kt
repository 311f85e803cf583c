package pendingactions

/** Stand-in for a library's pending action (obfuscated); the body R8 reached through this static call is not known; it runs the action the object holds. */
open class PendingAction(@JvmField var action: Runnable?) {
    companion object {
        @JvmStatic
        fun runPending(target: PendingAction) {
            target.action?.run()
        }
    }
}

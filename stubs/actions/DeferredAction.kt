package actions

/** Stand-in for a library's deferred action (obfuscated); the body R8 reached through this static call is not known; it runs the action the object holds. */
open class DeferredAction(@JvmField var action: Runnable?) {
    companion object {
        @JvmStatic
        fun runDeferred(target: DeferredAction) {
            target.action?.run()
        }
    }
}

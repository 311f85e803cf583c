package app.dispatch

/** Stand-in for a library's scheduled report (obfuscated); the body R8 reached through this static call is not known; it runs the action the object holds. */
open class ScheduledReporter(@JvmField var action: Runnable?) {
    companion object {
        @JvmStatic
        fun runScheduled(target: ScheduledReporter) {
            target.action?.run()
        }
    }
}

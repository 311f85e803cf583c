package app.dispatch

/** Stand-in for ComponentActivity.ReportFullyDrawnExecutorImpl (private there): its pending task. */
class PendingTaskHolder {
    @JvmField
    var pendingTask: Runnable? = null
}

package workers

import kotlinx.coroutines.Job

/**
 * Stand-in for WorkManager 2.9's CoroutineWorker state that the served 2.12 no longer has (R8's
 * fields): c = its future, b = the job doing the work.
 */
class CoroutineWorker(@JvmField val b: Job) {
    @JvmField
    val c = WorkerFuture()
}

package workers

import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture
import futures.CancelledMarker
import java.util.concurrent.Executor

/**
 * Stand-in for WorkManager's SettableFuture with its value open: null while pending, then the
 * result, or a CancelledMarker once cancelled. Listeners run on their executors once it is done.
 */
class WorkerFuture {
    @Volatile
    @JvmField
    var value: Any? = null
    private val listeners = ArrayList<Pair<Runnable, Executor>>()

    fun set(result: ListenableWorker.Result): Boolean = complete(result)

    /**
     * Blocks on get, unlike SettableFuture, which completes later when the future does.
     */
    fun setFuture(future: ListenableFuture<*>): Boolean = complete(future.get())

    fun cancel(): Boolean = complete(CancelledMarker(false, null))

    fun addListener(listener: Runnable, executor: Executor) {
        synchronized(this) {
            if (value == null) {
                listeners.add(listener to executor)
                return
            }
        }
        executor.execute(listener)
    }

    private fun complete(result: Any?): Boolean {
        val toRun = synchronized(this) {
            if (value != null) return false
            value = result
            ArrayList(listeners).also { listeners.clear() }
        }
        for ((listener, executor) in toRun) executor.execute(listener)
        return true
    }
}

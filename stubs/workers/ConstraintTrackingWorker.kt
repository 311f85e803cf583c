package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import java.util.UUID
import java.util.concurrent.Executor

/**
 * Stand-in for WorkManager 2.9's ConstraintTrackingWorker as R8 left it (the served 2.12 rewrote
 * it): b = its parameters, c = the lock, d = constraints became unmet, e = its future,
 * f = the delegate worker. Unmet constraints set d and stop the delegate.
 */
class ConstraintTrackingWorker(
    @JvmField val applicationContext: Context,
    @JvmField val b: WorkerParameters,
) : OnConstraintsStateChangedListener {
    @JvmField val c = Any()
    @Volatile @JvmField var d = false
    @JvmField val e = WorkerFuture()
    @JvmField var f: ListenableWorker? = null

    val id: UUID get() = b.id
    val backgroundExecutor: Executor get() = b.backgroundExecutor
    val inputData = InputData()
    val workerFactory = Factory()

    override fun onConstraintsStateChanged(workSpec: WorkSpec, state: ConstraintsState) {
        if (state is ConstraintsState.ConstraintsNotMet) {
            synchronized(c) { d = true }
            f?.stop(state.reason)
        }
    }

    /** The worker's input Data: b = getString. */
    inner class InputData {
        fun b(key: String): String? = b.inputData.getString(key)
    }

    /**
     * The worker's WorkerFactory: a = 2.9's createWorkerWithDefaultFallback, which gives null for a
     * class it cannot create (the served one throws instead).
     */
    inner class Factory {
        fun a(context: Context, className: String, params: WorkerParameters): ListenableWorker? = try {
            b.workerFactory.createWorkerWithDefaultFallback(context, className, params)
        } catch (e: Throwable) {
            null
        }
    }
}

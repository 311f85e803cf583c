package androidx.appcompat.app

import com.google.common.util.concurrent.ListenableFuture
import workers.ConstraintTrackingWorker

/**
 * Stand-in for R8's merged Runnable of this name. Kind 13: ConstraintTrackingWorker's listener on
 * its delegate's future: under the lock, retry if constraints became unmet, else pass the
 * delegate's result on.
 */
class s_2(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val worker = first as ConstraintTrackingWorker
                synchronized(worker.c) {
                    if (worker.d) {
                        worker.e.set(androidx.work.ListenableWorker.Result.Retry())
                    } else {
                        worker.e.setFuture(second as ListenableFuture<*>)
                    }
                }
            }
            else -> throw IllegalStateException("No body for kind $kind")
        }
    }
}

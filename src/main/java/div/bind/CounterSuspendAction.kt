package div.bind

import app.concurrency.CoroutineHelpers
import app.network.RequestScope
import kotlinx.coroutines.CoroutineScope

/**
 * Drains the queue of [requestScope], handing each message to its consumer until no pending messages remain.
 */
class CounterSuspendAction(private val requestScope: RequestScope) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The drain must start with at least one pending message, or the decrement loop would pass
        // zero.
        check(requestScope.pending.get() > 0)
        do {
            CoroutineHelpers.ensureActive(requestScope.scope.coroutineContext)
            val consumer = requestScope.consumer
            // Each receive is paired with one decrement; the loop ends when the count reaches
            // exactly zero.
            val message = requestScope.queue.receive()
            consumer(message)
        } while (requestScope.pending.decrementAndGet() != 0)
    }
}

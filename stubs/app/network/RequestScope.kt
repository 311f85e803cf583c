package app.network

import app.channels.BufferedQueue
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for androidx.datastore's internal SimpleActor: its scope, its message queue, the count
 * of messages offered and not yet consumed, and the consumer each message goes to.
 */
class RequestScope(
    @JvmField val scope: CoroutineScope,
    @JvmField val consumer: suspend (Any?) -> Unit,
    onUndelivered: ((Any?) -> Unit)? = null
) {
    @JvmField
    val queue = BufferedQueue(onUndelivered)

    @JvmField
    val pending = AtomicInteger(0)
}

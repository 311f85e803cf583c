package app.channels

import kotlinx.coroutines.channels.Channel

/**
 * Stand-in for kotlinx.coroutines' internal BufferedChannel as SimpleActor holds it: an unlimited
 * queue (a real Channel) whose poll gives the next element or a [FailedResult].
 */
class BufferedQueue(@JvmField val onUndelivered: ((Any?) -> Unit)?) {
    private val channel = Channel<Any?>(Channel.UNLIMITED, onUndeliveredElement = onUndelivered)

    fun trySend(element: Any?): Boolean = channel.trySend(element).isSuccess

    suspend fun receive(): Any? = channel.receive()

    fun close(cause: Throwable?): Boolean = channel.close(cause)

    /** The next element, or a FailedResult when the queue is empty or closed. */
    fun poll(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrThrow() else FailedResult(result.exceptionOrNull())
    }
}

package app.concurrency

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for the kotlinx.coroutines helpers R8 gathered here: JobKt.ensureActive,
 * OnUndeliveredElementKt.callUndeliveredElementCatchingException (internal) and
 * CoroutineExceptionHandlerKt.handleCoroutineException.
 */
object CoroutineHelpers {
    @JvmStatic
    fun ensureActive(context: CoroutineContext) {
        context.ensureActive()
    }

    /** Runs the handler on [element]; a failure comes back wrapped (or added to [previous]) instead of thrown. */
    @JvmStatic
    fun callUndeliveredElement(onUndelivered: (Any?) -> Any?, element: Any?, previous: Throwable?): Throwable? {
        try {
            onUndelivered(element)
        } catch (ex: Throwable) {
            if (previous != null && previous.cause !== ex) {
                previous.addSuppressed(ex)
            } else {
                return UndeliveredElementException("Exception in undelivered element handler for $element", ex)
            }
        }
        return previous
    }

    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun handleException(context: CoroutineContext, exception: Throwable) {
        handleCoroutineException(context, exception)
    }
}

/** As kotlinx.coroutines' internal UndeliveredElementException. */
class UndeliveredElementException(message: String, cause: Throwable) : RuntimeException(message, cause)

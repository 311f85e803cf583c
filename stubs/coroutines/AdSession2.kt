package coroutines

/** The coroutine Job under the name the code uses. */
typealias AdSession2 = kotlinx.coroutines.Job

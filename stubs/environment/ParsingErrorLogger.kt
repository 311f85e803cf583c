package environment

import android.util.Log

/** Stand-in for DivKit's ParsingErrorLogger: receives each error a field reader reports. */
fun interface ParsingErrorLogger {
    fun logError(e: Exception)

    companion object {
        /** ParsingErrorLogger.LOG: writes the error to the Android log, for reads given no logger. */
        @JvmField val LOG = ParsingErrorLogger { Log.e("ParsingErrorLogger", it.message, it) }
    }
}

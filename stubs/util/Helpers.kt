package util

import android.util.Log

/**
 * Stand-in for AdColony's logger facade: log(level, channel, message, toConsole). Levels 0..3 are
 * debug, info, warning and error; a message is written to logcat only when toConsole is set or its
 * level is warning or above.
 */
object Helpers {
    @JvmStatic
    fun log(level: Int, channel: Int, message: String, toConsole: Boolean) {
        val priority = when (level) {
            0 -> Log.DEBUG
            1 -> Log.INFO
            2 -> Log.WARN
            else -> Log.ERROR
        }
        if (toConsole || priority >= Log.WARN) {
            Log.println(priority, "AdColony [$channel]", message)
        }
    }
}

package androidx.work

import android.util.Log

/**
 * Stand-in for R8's name of WorkManager's Logger (its LogcatLogger): a = the minimum level,
 * a(tag, message) = debug, b(tag, message) = error; d() = Logger.get().
 */
class s_2(@JvmField var a: Int) {
    fun a(tag: String, message: String) {
        if (a <= Log.DEBUG) Log.d(tag, message)
    }

    fun b(tag: String, message: String) {
        if (a <= Log.ERROR) Log.e(tag, message)
    }

    companion object {
        private val instance = s_2(Log.INFO)

        @JvmStatic
        fun d(): s_2 = instance
    }
}

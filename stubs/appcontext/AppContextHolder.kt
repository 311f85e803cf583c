package appcontext

import android.content.Context

/** Stand-in for AdColony's holder of the application context. */
object AppContextHolder {
    @JvmStatic
    var context: Context? = null
}

package errors

import core.RootView

/** Stand-in for DivKit's DivActionTypedUtilsKt.logError: reports an action's error to its div view. */
object ErrorReporter {
    @JvmStatic
    fun report(view: RootView, error: Throwable) {
        view.logError(error)
    }
}

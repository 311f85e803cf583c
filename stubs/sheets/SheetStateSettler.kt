package sheets

/** Stand-in for Material's SideSheetBehavior.StateSettlingTracker (private there). */
class SheetStateSettler(@JvmField val behavior: SheetBehavior) {
    @JvmField
    var isPosted = false

    @JvmField
    var targetState = 0

    fun continueSettlingTo(state: Int) {
        targetState = state
        if (!isPosted) {
            isPosted = true
            behavior.view?.postOnAnimation(app.dispatch.TaskRunnable(this, 18))
        }
    }
}

package app.binding

import android.view.View
import app.json.DivItem
import app.state.ViewState

/** Stand-in for DivKit's DivBinder: binds a div to its view at a state path (the view's tag names both). */
class DivViewBinder {
    fun bindView(view: View, item: DivItem, state: ViewState) {
        // This stub only sets the view's tag; DivKit's real binder also applies the div's
        // properties to the view.
        view.tag = state.path + "/" + item.id
    }
}

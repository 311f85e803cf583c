package actions

import android.view.View
import core.RootView
import model.Element
import app.json.DisplayMode
/** Stand-in for DivKit's DivAccessibilityBinder: applies a div's accessibility mode to its view. */
class ModeBinder {
    fun applyMode(view: View, root: RootView, mode: DisplayMode, element: Element) {
        view.importantForAccessibility = when (mode) {
            DisplayMode.EXCLUDE -> View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            DisplayMode.MERGE -> View.IMPORTANT_FOR_ACCESSIBILITY_YES
            DisplayMode.DEFAULT -> View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        }
    }
}

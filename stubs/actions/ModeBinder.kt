package actions

import android.view.View
import core.RootView
import model.Element
import model.Mode

/** Stand-in for DivKit's DivAccessibilityBinder: applies a div's accessibility mode to its view. */
class ModeBinder {
    fun applyMode(view: View, root: RootView, mode: Mode, element: Element) {
        view.importantForAccessibility = when (mode) {
            Mode.EXCLUDE -> View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            Mode.MERGE -> View.IMPORTANT_FOR_ACCESSIBILITY_YES
            Mode.DEFAULT -> View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        }
    }
}

package input

import android.view.View
import choices.Choice
import core.RootView
import expressions.ExpressionResolver
import model.Element
import views.InputView

/** Stand-in for DivKit's DivInputBinder: binds a div's description and puts a chosen choice in the input. */
class InputBinder {
    fun bindElement(view: View, resolver: ExpressionResolver, element: Element) {
        view.contentDescription = element.contentDescription?.evaluate(resolver) as CharSequence?
    }

    /** Puts the choice's text in the input unless it already holds it. */
    fun selectChoice(choice: Choice, currentText: String, input: InputView, root: RootView) {
        if (currentText != choice.text) {
            input.setText(choice.text)
            input.setSelection(choice.text.length)
        }
    }
}

package app.dispatch2

import app.actions.ActionSource
import app.json.Action
import app.targets.ActionTarget

/**
 * Stand-in for DivKit's DivActionHandler as the numeric observer calls it: performs an action (or
 * its alternate form) for a source view and its target. The host app supplies the handling.
 */
interface ActionHandler {
    fun performAction(source: ActionSource, target: ActionTarget, action: Action)

    fun performAlternateAction(source: ActionSource, target: ActionTarget, action: Action)
}

/*
 * Callback that forwards its stored source, target and action to the handler, calling
 * performAction when mode is 0 and performAlternateAction for any other mode. A non-Number
 * argument throws ClassCastException.
 */
package app.dispatch2

import app.actions.ActionSource
import app.json.Action
import app.targets.ActionTarget

internal class ActionInvoker(
    private val target: ActionHandler,
    private val argument: ActionSource,
    private val context: ActionTarget,
    private val extra: Action,
    private val mode: Int,
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        (p1 as Number).toInt()
        if (mode == 0) {
            target.performAction(argument, context, extra)
        } else {
            target.performAlternateAction(argument, context, extra)
        }
    }
}

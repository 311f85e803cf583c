package app.dispatch2

import app.actions.ActionSource
import app.json.Action
import app.targets.ActionTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ActionInvokerTest {
    @Test
    fun numericObserverPerformsItsAction() {
        val calls = ArrayList<String>()
        val handler = object : ActionHandler {
            override fun performAction(source: ActionSource, target: ActionTarget, action: Action) {
                calls += "action ${source.id} ${target.id} ${action.logId}"
            }

            override fun performAlternateAction(source: ActionSource, target: ActionTarget, action: Action) {
                calls += "alternate ${action.logId}"
            }
        }
        val action = Action("tap", null)
        // The last argument picks the method: 0 calls performAction and 2 calls
        // performAlternateAction. An Int and a Double are both accepted.
        ActionInvoker(handler, ActionSource("view"), ActionTarget("slider"), action, 0)(3)
        ActionInvoker(handler, ActionSource("view"), ActionTarget("slider"), action, 2)(4.5)
        assertEquals(listOf("action view slider tap", "alternate tap"), calls)
        // Anything but a number is refused before any action runs.
        assertThrows(NullPointerException::class.java) { ActionInvoker(handler, ActionSource("v"), ActionTarget("t"), action, 0)(null) }
        assertThrows(ClassCastException::class.java) { ActionInvoker(handler, ActionSource("v"), ActionTarget("t"), action, 0)("3") }
        // The rejected calls reached neither method.
        assertEquals(2, calls.size)
    }
}

/*
 * Performs one indexed change, picked by kind. Kind 0 applies IndexFunction to an array variable
 * through the handler, or reports the index when it is out of range. Kind 1 replaces the string at
 * index in a list and pushes the whole list back to a select view.
 */
package ui.bindings

import android.view.View
import core.RootView
import functions.IndexFunction
import kotlin.jvm.internal.Lambda
import variables.ArrayVariable
import views.SelectView

class IndexedSetLambda : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField
    val kind: Int
    @JvmField
    val index: Int
    @JvmField
    val container: Any?
    @JvmField
    val view: View?

    constructor(index: Int, values: ArrayVariableHandler?, value: RootView?) : super(1) {
        kind = 0
        this.index = index
        container = values
        view = value
    }

    constructor(requiredKey: ArrayList<*>?, key: Int, view: SelectView?) : super(1) {
        kind = 1
        container = requiredKey
        this.index = key
        this.view = view
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val variable = o as ArrayVariable
                val handler = container as ArrayVariableHandler
                val root = view as RootView
                // Only positions of existing elements are accepted.
                if (index >= 0 && index < handler.arraySize(variable)) {
                    // With size 3, index 2 passes and index 3 is reported, unlike insertion, where
                    // the end position is allowed.
                    handler.mutate(variable, IndexFunction(index, 1))
                } else {
                    handler.reportIndexError(variable, index, root)
                }
                return variable
            }

            else -> {
                val `val` = o as String
                @Suppress("UNCHECKED_CAST")
                val l = container as MutableList<Any?>
                // The captured list is changed in place before setItems, so anything else holding
                // it sees the new string.
                l[index] = `val`
                (view as SelectView).setItems(l)
                return Unit
            }
        }
    }
}

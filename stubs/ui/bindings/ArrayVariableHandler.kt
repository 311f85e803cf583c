package ui.bindings

import core.RootView
import errors.ErrorReporter
import org.json.JSONArray
import variables.ArrayVariable

/**
 * Stand-in for DivKit's DivActionTypedArrayMutationHandler helpers: the length of an array
 * variable, a change made to a copy of its elements, and the out-of-range report.
 */
class ArrayVariableHandler {

    fun arraySize(variable: ArrayVariable): Int = variable.getValue().length()

    /** Runs [mutation] on a list of the elements and stores the result as the new array. */
    fun mutate(variable: ArrayVariable, mutation: (MutableList<Any?>) -> Any?) {
        val array = variable.getValue()
        val list = ArrayList<Any?>(array.length())
        for (i in 0 until array.length()) {
            list.add(array.opt(i))
        }
        mutation(list)
        variable.setValue(JSONArray(list))
    }

    fun reportIndexError(variable: ArrayVariable, index: Int, view: RootView) {
        ErrorReporter.report(
            view,
            IndexOutOfBoundsException("Index out of bound ($index) for mutation ${variable.name} (${arraySize(variable)})")
        )
    }
}

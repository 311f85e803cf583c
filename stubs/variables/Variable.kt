package variables

import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for DivKit's com.yandex.div.data.Variable and its typed subclasses: a named value
 * whose observers hear of each change.
 */
abstract class Variable(@JvmField val name: String) {
    private val observers = ArrayList<(Variable) -> Unit>()

    fun addObserver(observer: (Variable) -> Unit) {
        observers.add(observer)
    }

    fun notifyChanged(variable: Variable) {
        for (observer in observers.toList()) {
            observer(variable)
        }
    }
}

/** Thrown when a value cannot be stored in a variable (DivKit's VariableMutationException). */
class VariableException(message: String) : RuntimeException(message)

/** A variable whose value is read with getValue and changed with setValue, which tells the observers. */
open class ValueVariable<T>(name: String, private var value: T) : Variable(name) {
    fun getValue(): T = value

    fun setValue(value: T) {
        if (this.value != value) {
            this.value = value
            notifyChanged(this)
        }
    }
}

class ArrayVariable(name: String, array: JSONArray) : ValueVariable<JSONArray>(name, array)

class DictVariable(name: String, dict: JSONObject) : ValueVariable<JSONObject>(name, dict)

class DoubleVariable(name: String, number: Double) : ValueVariable<Double>(name, number)

class UrlVariable(name: String, uri: Uri) : ValueVariable<Uri>(name, uri)

class StringVariable(name: String, private var string: String) : Variable(name) {
    fun getValue(): String = string

    fun assign(value: String) {
        if (string != value) {
            string = value
            notifyChanged(this)
        }
    }
}

/** The caller stores the value and then calls notifyChanged. */
class BooleanVariable(name: String, @JvmField var value: Boolean) : Variable(name)

/** The caller stores the ARGB value and then calls notifyChanged. */
class ColorVariable(name: String, @JvmField var value: Int) : Variable(name)

/** The caller stores the value and then calls notifyChanged. */
class IntegerVariable(name: String, @JvmField var value: Long) : Variable(name)

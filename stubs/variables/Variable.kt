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

class ArrayVariable(name: String, private var array: JSONArray) : Variable(name) {
    fun getValue(): JSONArray = array

    fun setValue(value: JSONArray) {
        if (array != value) {
            array = value
            notifyChanged(this)
        }
    }
}

class DictVariable(name: String, private var dict: JSONObject) : Variable(name) {
    fun getValue(): JSONObject = dict

    fun setValue(value: JSONObject) {
        if (dict != value) {
            dict = value
            notifyChanged(this)
        }
    }
}

class DoubleVariable(name: String, private var number: Double) : Variable(name) {
    fun getValue(): Double = number

    fun setValue(value: Double) {
        if (number != value) {
            number = value
            notifyChanged(this)
        }
    }
}

class UrlVariable(name: String, private var uri: Uri) : Variable(name) {
    fun getValue(): Uri = uri

    fun setValue(value: Uri) {
        if (uri != value) {
            uri = value
            notifyChanged(this)
        }
    }
}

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

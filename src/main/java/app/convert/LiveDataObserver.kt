/*
 * Wraps a function as a LiveData Observer. Equality and hashCode follow the wrapped callback, so
 * two wrappers around the same function count as the same observer.
 */
package app.convert

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver(val kind: Int, val callback: Function1<Any?, Any?>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}

/*
 * Wraps a function as a LiveData Observer that forwards every value to callback. Equality and hash
 * come from the wrapped function, so adapters around the same callback compare equal, and type
 * plays no part.
 */
package app.artwork

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverCallbackAdapter(
    val type: Int,
    val callback: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}

/*
 * One-argument function that always returns null. Of its constructor arguments, only holder is
 * kept as a property.
 */
package reflect.descriptors

import db.TypeSource
import events.LifecycleEvent
import kotlin.jvm.internal.Lambda

class FilteredNullCheckFunction(
    list: kotlin.collections.List<*>,
    source: TypeSource,
    attributes: TypeListBuilder,
    val holder: TypeHolder,
    isOptional: Boolean
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val occurrence = p1 as LifecycleEvent?

        if (holder.current() != null) {
            // Runs only when holder.current() is non-null; a null event then throws
            // NullPointerException.
            occurrence!!.javaClass
        }

        return null
    }
}

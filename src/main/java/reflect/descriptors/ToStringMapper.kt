package reflect.descriptors

import kotlin.jvm.internal.Lambda

object ToStringMapper : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Call stringify logic on context object
        return (p1 as TypeContext).toString()
    }
}

/*
 * Singleton function that requires a Boolean argument, since the cast throws otherwise, and
 * returns a new DimensionItem holding only StandardContexts.DEFAULT.
 */
package reflect.descriptors

import constants.StandardContexts
import kotlin.jvm.internal.Lambda

object EmptyResultFactory : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val isResourceStream = p1 as Boolean
        val jList = kotlin.collections.listOf(StandardContexts.DEFAULT)
        val uniqueName = DimensionItem(jList)
        return uniqueName
    }
}

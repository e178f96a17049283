/*
 * Finishes a DimensionItem by building a value from its entries through owner.build and storing
 * that value in resolved.
 */
package reflect.descriptors

import kotlin.jvm.internal.Lambda
import support.CheckerContext

class ResultFinalizer(val owner: ResultOwner) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val results = p1 as DimensionItem

        owner.checkerContext() as CheckerContext

        val typeArgs = results.entries
        // An empty entry list is replaced by the owner's default context, or by an empty list when
        // that context is null.
        val fallbackList = if (typeArgs.isEmpty()) {
            kotlin.collections.listOfNotNull(owner.defaultContext())
        } else {
            typeArgs
        }
        
        // Passes a List through unchanged and copies any other collection with toList.
        val argList = fallbackList as? kotlin.collections.List<*> ?: fallbackList.toList()
        
        val typeParam = owner.build(argList)
        
        results.resolved = typeParam
        return kotlin.Unit
    }
}

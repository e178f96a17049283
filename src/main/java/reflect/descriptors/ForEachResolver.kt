/*
 * Function that takes a FrmCntChooserDialog and tries the items in order, each through a
 * DeferredResolver that uses key as the fallback, until the dialog's matched flag is true.
 */
package reflect.descriptors

import kotlin.jvm.internal.Lambda
import typemodel.ResolverKey
import typemodel.ResolverScope

class ForEachResolver(
    val items: ArrayList<ResolverKey>,
    val context: ResolverContext,
    val scope: ResolverScope,
    val key: ResolverKey
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val data = p1 as FrmCntChooserDialog
        for (itemKey in items) {
            val resolver = DeferredResolver(context, scope, itemKey, key)
            // Once matched is true, the remaining items are skipped, though a resolver is still
            // created for each of them.
            if (data.matched) continue
            // The resolver result must be a Boolean, or the cast throws.
            data.matched = resolver.invoke() as Boolean
        }
        return kotlin.Unit
    }
}

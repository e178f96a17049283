/*
 * Zero-argument function that resolves key in scope when it is called and returns
 * GlRenderer.matches for that value, context and fallbackKey.
 */
package reflect.descriptors

import kotlin.jvm.internal.Lambda
import typemodel.ResolverKey
import typemodel.ResolverScope

class DeferredResolver(
    val context: ResolverContext,
    val scope: ResolverScope,
    val key: ResolverKey,
    val fallbackKey: ResolverKey
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val value = scope.resolve(key)
        return GlRenderer.matches(context, value, fallbackKey)
    }
}

package predicates

import kotlin.jvm.internal.Lambda
import reflect.descriptors.TypeHolder
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

/**
 * Forwards a type holder to TypeUtils.unwrap and returns that result.
 */
internal object NodeUnwrapFunction : Lambda<Any?>(1), Function1<TypeHolder, Any?> {
    override fun invoke(node: TypeHolder): Any? {
        return TypeUtils.unwrap(node)
    }
}

/*
 * Supplies a NullableLazyValue bound to the target's locking storage manager. Tag 0 is the
 * computation itself: it reads the components' cache and yields null.
 */
package app.reflect

import app.context.Components
import app.descriptors.OwnerDescriptor
import app.storage.LockingStorageManager
import kotlin.reflect.jvm.internal.impl.storage.NullableLazyValue
import app.structure.MemberInfo

class DeferredProvider(
    val target: ContentItem,
    val ops: MemberInfo,
    val scope: OwnerDescriptor,
    val tag: Int,
) : () -> Any? {


    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                (target.context.components as Components).cache
                null
            }
            else -> {
                val storage = target.context.storageManager() as LockingStorageManager
                // Any nonzero tag wraps a tag-0 copy that shares the same target, ops and scope.
                NullableLazyValue(storage, DeferredProvider(target, ops, scope, 0))
            }
        }
    }

}

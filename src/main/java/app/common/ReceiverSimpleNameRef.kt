/*
 * Bound property reference whose get returns the receiver's simple class name instead of reading
 * any property.
 */
package app.common

import kotlin.jvm.internal.PropertyReference0Impl

class ReceiverSimpleNameRef(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return receiver.javaClass.simpleName
    }
}

/*
 * Casts any value to SessionDescriptor; null or other types make it throw.
 */
package app.reflect

import app.descriptors.SessionDescriptor

object SessionCast : (Any?) -> SessionDescriptor {

    override fun invoke(p1: Any?): SessionDescriptor {
        return p1 as SessionDescriptor
    }
}

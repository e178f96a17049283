/*
 * Completion-style callback that ignores the Throwable it receives and clears the shared ref by
 * setting its element to null.
 */
package app.gif3

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ClearFieldLambda(
    @JvmField val kind: Int,
    @JvmField val ref: Ref.ObjectRef<Any?>,
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) { ref.element = null }
}

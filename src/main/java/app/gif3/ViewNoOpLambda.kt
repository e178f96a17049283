/*
 * Single-argument View callback whose invoke does nothing; INSTANCE is a shared arity-1 object for
 * reuse.
 */
package app.gif3

import android.view.View
import kotlin.jvm.internal.Lambda

class ViewNoOpLambda(arity: Int) : Lambda<Unit>(arity), Function1<View, Unit> {
    override fun invoke(p1: View) {}

    companion object {
        @JvmField
        val INSTANCE = ViewNoOpLambda(1)
    }
}

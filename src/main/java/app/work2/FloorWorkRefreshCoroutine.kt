/*
 * Runs as a two-argument suspend lambda that hands delayMillis and itself to d_2.t, then calls
 * refresh on the holder's activity once that call completes. invoke builds a fresh instance
 * through create and starts it with a Unit result, and label records whether d_2.t has already
 * been called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.work2

import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class FloorWorkRefreshCoroutine(val delayMillis: Long, cc: Continuation<*>?, val holder: FloorWorkImageViewHolder) : SuspendLambda(2, cc as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started and 1 means resumed after d_2.t suspended; any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = FloorWorkRefreshCoroutine(delayMillis, completion, holder)
        // The scope is kept on the new instance, though invokeSuspend never reads it.
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(value: Any?, p2: Any?): Any? =
        (create(value as CoroutineScope?, p2 as Continuation<*>) as FloorWorkRefreshCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(x: Result<Any?>): Any? {
        val r = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                x.throwOnFailure()
                label = 1
                // label becomes 1 before the call, so a later resume goes straight to the refresh;
                // a non-suspended return falls through and refreshes at once.
                if (com.bumptech.glide.d_2.t(delayMillis, this) === r) return r
            }
            1 -> x.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        holder.activity.refresh()
        return Unit
    }
}

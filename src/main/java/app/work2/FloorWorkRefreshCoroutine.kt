package app.work2

import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import app.util2.ResultKt

/**
 * Waits delayMillis, then refreshes the holder's activity.
 */
class FloorWorkRefreshCoroutine(val delayMillis: Long, cc: Continuation?, val holder: FloorWorkImageViewHolder) : SuspendLambda(2, cc), Function2 {
    var label: Int = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation?): Continuation {
        val coroutine = FloorWorkRefreshCoroutine(delayMillis, completion, holder)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(value: Any?, p2: Any?): Any? =
        (create(value as CoroutineScope?, p2 as Continuation?) as FloorWorkRefreshCoroutine).invokeSuspend(Unit.INSTANCE)

    override fun invokeSuspend(x: Any?): Any? {
        val r = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(x)
                label = 1
                // label is set before the delay so that a resumed call lands in case 1 and falls
                // through to the refresh. If the delay returns without suspending, the refresh
                // runs immediately.
                if (com.bumptech.glide.d_2.t(delayMillis, this) === r) return r
            }
            1 -> ResultKt.throwOnFailure(x)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        holder.activity.refresh()
        return Unit.INSTANCE
    }
}

package app.work2

import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder

import app.work.WorkFileInfo

import app.util2.AppUtils

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import app.util2.ResultKt

/**
 * Despite the name, the body deletes source.uri through the holder's activity and returns that
 * call's result.
 */
class OpenImageCoroutine(val source: WorkFileInfo, val holder: FloorWorkImageViewHolder, cc: Continuation?) : SuspendLambda(2, cc), Function2 {
    var label: Int = 0

    /**
     * The value passed to create is not kept.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation = OpenImageCoroutine(source, holder, completion)

    override fun invoke(value: Any?, p2: Any?): Any? = (create(value as CoroutineScope?, p2 as Continuation?) as OpenImageCoroutine).invokeSuspend(Unit.INSTANCE)

    override fun invokeSuspend(x: Any?): Any? {
        val r = CoroutineSingletons.COROUTINE_SUSPENDED
        var result = x
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val activity = holder.activity
                val uri = source.uri
                label = 1
                // label is set before the call so that a resumed call lands in case 1. Either way,
                // the result of deleteUri becomes the coroutine's result.
                result = AppUtils.deleteUri(activity, uri, this)
                if (result === r) return r
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return result
    }
}

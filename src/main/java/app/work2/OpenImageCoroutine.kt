/*
 * Runs a suspend lambda that passes the work file's uri and the holder's activity to
 * FileUtil.deleteUri and returns that call's result as the coroutine's value. invoke builds a
 * fresh instance through create, which ignores the scope argument, and starts it with a Unit
 * result. label tells a first run, which starts the delete with this instance as its continuation,
 * from a resume, which takes the value handed back in x.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.work2

import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder

import app.work.WorkFileInfo

import app.media.FileUtil

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class OpenImageCoroutine(val source: WorkFileInfo, val holder: FloorWorkImageViewHolder, cc: Continuation<*>?) : SuspendLambda(2, cc as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = OpenImageCoroutine(source, holder, completion)

    override fun invoke(value: Any?, p2: Any?): Any? = (create(value as CoroutineScope?, p2 as Continuation<*>) as OpenImageCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(x: Result<Any?>): Any? {
        val r = COROUTINE_SUSPENDED
        var result: Any?
        when (label) {
            0 -> {
                x.throwOnFailure()
                // activity and uri are read once here, so the delete uses the values present when
                // the coroutine starts.
                val activity = holder.activity
                val uri = source.uri
                label = 1
                @Suppress("UNCHECKED_CAST")
                result = suspend { FileUtil.deleteUri(activity, uri) }.startCoroutineUninterceptedOrReturn(this as Continuation<Boolean>)
                if (result === r) return r
            }
            1 -> {
                x.throwOnFailure()
                // A failed result has already thrown above, so only a success value reaches here.
                result = x.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return result
    }
}

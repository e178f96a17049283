/*
 * Coroutine body that shows a toast on the activity, makes a suspending call with 200L, then
 * finishes the activity. label picks between the first run and the resume after that call; any
 * other label means resume was called before invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.gif3

import com.synonex.videoinspector.reart.GifReArtActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/** Shows a message, waits briefly, then finishes the activity. */
class ShowAndFinishCoroutine(
    continuation: Continuation<*>?,
    @JvmField val activity: GifReArtActivity,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField var label = 0
    /**
     * Holds the receiver scope passed to create.
     */
    @JvmField var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = ShowAndFinishCoroutine(completion, activity)
        c.scope = value
        return c
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ShowAndFinishCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                activity.showToast(2131820618)
                this.label = 1
                // label is set to 1 before the call so that, when the call resumes this
                // continuation, invokeSuspend skips the toast and goes straight to finish.
                if (com.bumptech.glide.d_2.t(200L, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        activity.finish()
        return Unit
    }
}

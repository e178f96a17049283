/*
 * Wraps a single call to ChannelCopier.copy as a two-argument suspend lambda. invoke builds a
 * fresh instance carrying the first argument, then runs invokeSuspend. label 0 means first entry
 * and label 1 means resumption after copy suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package streams.support

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import io.ktor.utils.io.c0_2
import io.ktor.utils.io.g0_2
import kotlin.throwOnFailure
import u8.h_2
import kotlin.coroutines.Continuation

class ChannelCopyCoroutine(
    val channel: c0_2,
    val flush: Boolean,
    val buffer: h_2,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var data: Any? = null

    /**
     * Returns a new instance with the same channel, flush flag and buffer, storing the lambda
     * argument in data for invokeSuspend to read.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val location = ChannelCopyCoroutine(
            channel, flush, buffer, completion
        )
        location.data = value
        return location
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The casts fail with ClassCastException if p1 is not g0_2 or p2 is not a Continuation.
        return (create(p1 as g0_2, p2 as Continuation<*>) as ChannelCopyCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val th = label
        if (th != 0) {
            if (th != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
            }
            result.throwOnFailure()
        }
        else {
            result.throwOnFailure()
            val destination = (data as g0_2).a
            // label is set before the call so that, if copy suspends, the later resume goes to the
            // label-1 branch and only rethrows a failure.
            label = 1;
            if (ChannelCopier.copy(channel,
                    destination,
                    flush,
                    buffer,
                    this) == suspended
            ) {
                return suspended;
            }
        }
        return Unit;
    }
}

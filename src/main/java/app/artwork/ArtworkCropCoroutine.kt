/*
 * Runs a two-step suspend lambda as an explicit state machine. Label 0 calls d_2.t with
 * delayMillis. Label 1 is where execution resumes after that call. Then label 2 is set and
 * ArtworkCropFragment.animatePlayerIn runs with the fragment and player container. Either call may
 * return COROUTINE_SUSPENDED; the same instance is then resumed later through invokeSuspend, and
 * the label decides where it continues.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.artwork

import android.widget.FrameLayout
import com.synonex.videoinspector.artwork.ArtworkCropFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ArtworkCropCoroutine(
    val delayMillis: Long,
    continuation: Continuation<Unit>?,
    val fragment: ArtworkCropFragment, val playerContainer: FrameLayout
) :
    SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    var capturedScope: Any? = null

    /**
     * Each start creates a fresh instance, so label and capturedScope are never shared between
     * runs.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(
            p1,
            p2
        ) as ArtworkCropCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = ArtworkCropCoroutine(this.delayMillis, completion as Continuation<Unit>?, this.fragment, this.playerContainer)
        instance.capturedScope = value
        return instance
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // getOrThrow rethrows a failure passed in by the resume, so an error ends the
                // coroutine here.
                result.getOrThrow()
                val scope = this.capturedScope
                // The label is advanced before the call, so a later resume lands in branch 1.
                label = 1
                if (com.bumptech.glide.d_2.t(delayMillis, this) as Any? === coroutineSuspended) {
                    return (coroutineSuspended)
                }
            }
            1 -> {
                val scope = this.capturedScope
                result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Moving to label 2 before animatePlayerIn means a resume after it goes to branch 2, which
        // only checks the result and returns Unit.
        capturedScope = null
        label = 2
        return if (ArtworkCropFragment.animatePlayerIn(
                fragment,
                playerContainer,
                this
            ) as Any? === coroutineSuspended
        ) coroutineSuspended else Unit
    }
}

/*
 * Waits for the GIF view's current play job, then turns the re-art view a quarter turn. The
 * coroutine is a hand-written state machine: label records where to resume and gifView carries the
 * view across the suspension. After the wait it advances the activity's rotation, refreshes the
 * rotation text and drawable transform, swaps the image's width and height, refits the view and
 * resumes playback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.gif3

import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.reart.GifPresentViewForReArt
import com.synonex.videoinspector.reart.GifReArtActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import app.util2.AppUtils

/** Rotates the presented GIF by 90 degrees and swaps its dimensions. */
class RotateGifCoroutine(
    @JvmField val art: GifPresentViewForReArt,
    @JvmField val activity: GifReArtActivity,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField var gifView: GifPhotoView? = null
    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RotateGifCoroutine(art, activity, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as RotateGifCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val gifView: GifPhotoView
        when (label) {
            0 -> {
                result.throwOnFailure()
                gifView = art.getGifView()
                this.gifView = gifView
                label = 1
                // joinPlayJob is called as a plain function with this as its continuation; if it
                // suspends, the method returns and is later re-entered with label 1.
                if ((gifView::joinPlayJob as (Continuation<Unit>) -> Any?)(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {
                gifView = this.gifView!!
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Rotation goes 0, 90, 180, 270 and wraps: 270 + 90 = 360, which is reset to 0.
        activity.rotation += 90; if (activity.rotation == 360) activity.rotation = 0
        AppUtils.logInfo("GifReArtPage", "turn to rotate degrees:${activity.rotation}")
        activity.updateRotationText()
        art.artDrawable?.updateTransform()
        // The old width is saved before applyCropDimension overwrites it, so a 200x100 image
        // becomes 100x200 and the log shows "100x200".
        val old = gifView.getImageWidth()
        gifView.applyCropDimension(gifView.getImageHeight(), old)
        AppUtils.logInfo("GifPhotoView", "apply rotate dimension:${gifView.getImageWidth()}x$old")
        // The image is refitted to the view's unchanged size because its dimensions just swapped,
        // then redrawn, and playback resumes.
        gifView.fitToView(gifView.width, gifView.height); gifView.invalidate(); gifView.resumeIfNeeded()
        return Unit
    }
}

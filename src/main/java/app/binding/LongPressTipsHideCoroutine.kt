/*
 * Waits 2000ms, then runs a 200ms AnimatorSet on the binding's longPressTips. The set moves the
 * tips up by height while Y scale and alpha drop to zero together. It can be awaited directly or
 * launched as a (CoroutineScope) block.
 */
package app.binding

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.media.Logger
import app.ellavan.VisibilityAnimatorListener
import com.synonex.videoinspector.photopick.ui.YImageMainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Hides the long-press tips after 2 seconds.
 * Translates upward, shrinks and fades out over 200ms.
 */
class LongPressTipsHideCoroutine(
    private val fragment: YImageMainFragment,
    private val height: Float
) : suspend (CoroutineScope) -> Unit {
    // LongPressTipsListener launches this as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        delay(2000)
        val tips = fragment.binding.longPressTips
        Logger.i("YImageMainFragment", "hide long press tips")
        AnimatorSet().apply {
            // With height 40f, TRANSLATION_Y runs from 0 to -40, so the tips slide up by that
            // amount.
            val translation = ObjectAnimator.ofFloat(tips, View.TRANSLATION_Y, 0f, -height)
            val scale = ObjectAnimator.ofFloat(tips, View.SCALE_Y, 1f, 0f)
            val fade = ObjectAnimator.ofFloat(tips, View.ALPHA, 1f, 0f)
            // Added before start() so it gets the start and end callbacks.
            addListener(VisibilityAnimatorListener(tips, 2))
            playTogether(translation, scale, fade)
            duration = 200
            start()
        }
    }
}

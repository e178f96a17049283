/*
 * On each animation frame, writes the animated Float into a shared FloatRef and then runs a
 * ClipMatrixUpdater, so the image matrix follows the animation. The cast needs a float animator,
 * and mode does not change the behaviour.
 */
package app.clip

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

class ClipAnimatorUpdater(
    private val value: Ref.FloatRef,
    action: ClipMatrixUpdater,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    private val action: () -> Unit = action

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            else -> {
                // store the animated value, then re-apply the image matrix
                val v = animation.animatedValue as Float
                value.element = v
                action.invoke()

            }
        }
    }
}

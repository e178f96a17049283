/*
 * Chains the second step of a two-part animation on a ClipImageView. When the first animator ends,
 * the three refs are written back into the view. A 200 ms animator then runs from fromValue to
 * toValue through ClipAnimationUpdater with 1, and it finishes in RotateEndListener, which
 * receives toValue.
 */
package app.clip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import app.media.Logger
import com.synonex.videoinspector.quateto.tweak.ClipImageView
import kotlin.jvm.internal.Ref

class SquareBackListener(
    private val view: ClipImageView,
    private val xRef: Ref.FloatRef,
    private val yRef: Ref.FloatRef,
    private val scaleRef: Ref.FloatRef,
    private val drawable: Drawable,
    private val fromValue: Float,
    private val toValue: Float
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        Logger.d(
            "ClipImageView",
            "square back to clip area end"
        )
        // The refs map by position, as in ClipFillEndListener: xRef goes to scale, yRef to
        // translateX and scaleRef to translateY.
        view.scale = xRef.element
        view.translateX = yRef.element
        view.translateY = scaleRef.element
        // scale to clip area
        ValueAnimator.ofFloat(fromValue, toValue).apply {
            addUpdateListener(ClipAnimationUpdater(view, drawable, 1))
            addListener(RotateEndListener(view, toValue))
            interpolator = AccelerateDecelerateInterpolator()
            duration = 200L
        }.start()
    }
}

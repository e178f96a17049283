package app.clicks

import android.animation.ValueAnimator
import android.view.View
import app.media.UpdateListenerBase

/**
 * Runs while the policy panel slides down to close: moves the play view and the icon from the
 * places the panel pushed them to ([videoTranY], [iconTranY]) back to where they were before
 * ([startVideoTranY], [startIconTranY]), in step with the slide.
 */
class DismissTranslationListener(
    val videoTranY: Float,
    val iconTranY: Float,
    private val playView: View,
    private val iconView: View,
    private val startVideoTranY: Float,
    private val startIconTranY: Float
) : UpdateListenerBase() {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction
        playView.translationY = videoTranY + (startVideoTranY - videoTranY) * fraction
        iconView.translationY = iconTranY + (startIconTranY - iconTranY) * fraction
    }
}

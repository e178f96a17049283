/*
 * Moves the preview and its icon up while the panel's show animation runs. Each update subtracts
 * the animated value and opHeight from the shared height, then compares the remainder with step,
 * which is half the free play area. When the views move, the old and new translations go to a
 * DismissTranslationListener set on the content layout.
 */
package app.clicks

import android.animation.ValueAnimator
import android.widget.ImageView
import app.util2.AppUtils
import com.synonex.videoinspector.artwork.ArtworkPlayView
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout
import kotlin.jvm.internal.Ref

class PullUpAnimationListener(
    private val heightRef: Ref.IntRef,
    private val opHeight: Int,
    private val step: Int,
    private val videoTranY: Float,
    private val playView: ArtworkPlayView,
    private val iconTranY: Float,
    private val iconView: ImageView,
    private val dialog: DiscardFramePolicyDialog,
    private val contentLayout: BottomShowRoundAngleLinearLayout
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Example: height 399, value 0, opHeight 100, step 200 gives 299; halfPoint is 99 and
        // delta is -101, so both views move up by 100.
        val targetHeight = heightRef.element - (animation.animatedValue as Float).toInt() - opHeight
        if (targetHeight <= 0) {
            return
        }
        val breakPoint = this.step
        val halfPoint = targetHeight - breakPoint
        if (halfPoint <= 0) {
            return
        }
        val delta = halfPoint - breakPoint
        // A remainder larger than twice step leaves the views where they are.
        if (delta > 0) {
            AppUtils.logInfo("DiscardFramePolicyChooser", "compressHeight:$delta")
            return
        }
        AppUtils.logInfo(
            "DiscardFramePolicyChooser",
            "pullUp:-${halfPoint + 1.0f}"
        )
        val offset = halfPoint + 1.0f
        val videoTranY = videoTranY - offset
        val playView = playView
        playView.translationY = videoTranY
        val iconTranY = iconTranY - offset

        val iconView = iconView
        iconView.translationY = iconTranY

        // Replaced on every update that moves the views, so the dismiss listener gets the latest
        // offsets together with the original ones.
        contentLayout.setDismissListener(
            DismissTranslationListener(videoTranY, iconTranY, playView, iconView, this.videoTranY, this.iconTranY)
        )
    }
}

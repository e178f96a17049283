/*
 * Applies one ValueAnimator frame to a view, with the `what` code fixed at construction choosing
 * the effect. Each branch casts `target` to the type it needs, so a code paired with the wrong
 * view fails with a ClassCastException on the first frame. The animated value must be an Int for
 * codes 0, 2 and 3 and a Float for codes 1 and 4.
 */
package adview

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.synonex.videoinspector.ads.gdt.view.NativeADUnifiedAdInfoView
import com.synonex.videoinspector.artwork.PlaySpeedSeekBar
import com.synonex.videoinspector.quateto.tweak.ClipImageView
import com.synonex.videoinspector.view.ColorfulRingProgressView

class AnimationUpdateListener(val target: View, val what: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) { when (what) {
        0 -> (target as NativeADUnifiedAdInfoView).cardView.setCardBackgroundColor(animation.animatedValue as Int)
        1 -> (target as PlaySpeedSeekBar).let { bar -> bar.thumbPosition = animation.animatedValue as Float; bar.updateProgressFromThumb() }
        // Reassigning layoutParams, rather than only changing their height, makes the view request
        // a new layout at the animated height.
        2 -> (target.layoutParams as ViewGroup.LayoutParams).let { p -> p.height = animation.animatedValue as Int; target.layoutParams = p }
        3 -> (target as RecyclerView).let { v -> (v.layoutParams as ViewGroup.LayoutParams).let { p -> p.height = animation.animatedValue as Int; v.layoutParams = p } }
        4 -> (target as ClipImageView).let { view ->
            val drawable = view.drawable
            // The matrix is rebuilt from scratch on each frame in a fixed order: flip, scale,
            // centering, then the last rotation. With no drawable, the frame does nothing.
            if (drawable != null) {
                val scale = animation.animatedValue as Float
                val matrix = Matrix()
                view.applyFlip(matrix, drawable)
                matrix.postScale(scale, scale)
                view.centerImage(matrix, drawable, scale)
                view.applyRotation(view.lastRotate, matrix)
                view.setImageMatrix(matrix)
                view.currentMatrix = matrix
                view.scale = scale
            }
        }
        else -> ColorfulRingProgressView.onRingAnimationUpdate(target as ColorfulRingProgressView, animation)
    } }
}

/*
 * Moves or fits the image inside a ClipImageView's clip rectangle with an animation when clicked.
 * mode picks the target: 0 lines the image's bottom edge up with the clip bottom, 1 and 2 call
 * animateToFit(true) and animateToFit(false), 3 sets translateX to clip.left, 4 lines up the right
 * edges, and any other value sets translateY to clip.top. Every branch does nothing while
 * view.animating is true, and the edge branches also do nothing when the view has no drawable.
 * Each edge branch animates one translation over 300 ms, feeding ClipAnimationUpdater and
 * ScaleEndListener.
 */
package app.clip

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.media.Logger
import com.synonex.videoinspector.quateto.tweak.ClipImageView

class ClipAlignAction(
    private val view: ClipImageView,
    private val mode: Int
) : (View) -> Unit {
   

    /**
     * Every mode goes through align, so a click and a direct align call behave the same.
     */
    override fun invoke(v: View) {
        when (mode) {
            else -> {
                align(v)

            }
        }
    }
    fun align(target: View) {
        when (mode) {
            0 -> if (!view.animating) {
                view.drawable?.let { d ->
                    val drawBounds = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
                    // mapRect pushes the drawable's intrinsic bounds through currentMatrix, which
                    // gives the image's current rectangle in the same coordinates as clipRect.
                    view.currentMatrix.mapRect(drawBounds)
                    val clip = view.clipRect
                    // Shifting translateY by the gap between the two bottoms makes them meet:
                    // translateY 50, clip.bottom 800 and image bottom 900 give 50 + 800 - 900 =
                    // -50, which moves the image up by 100.
                    val newTy = view.translateY + clip.bottom - drawBounds.bottom
                    val logger = Logger.logger
                    Logger.d("ClipImageView", "stick bottom transY to $newTy")
                    val animator = ValueAnimator.ofFloat(view.translateY, newTy)
                    animator.addUpdateListener(ClipAnimationUpdater(view, d, 2))
                    animator.addListener(ScaleEndListener(view, 1))
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    // The flag is set before start, so a second click during the 300 ms run is
                    // stopped by the guard above.
                    view.animating = true
                    animator.duration = 300
                    animator.start()
                }
            }
            1 -> if (!view.animating) {
                val logger = Logger.logger
                Logger.d("ClipImageView", "fill vertical lastRotate:${view.lastRotate}")
                // The fitting itself happens inside ClipImageView; passing true here and false in
                // mode 2 is the only difference between the two fill branches.
                view.animateToFit(true)
            }
            2 -> if (!view.animating) {
                val logger = Logger.logger
                Logger.d("ClipImageView", "fill horizontal lastRotate:${view.lastRotate}")
                view.animateToFit(false)
            }
            3 -> if (!view.animating) {
                view.drawable?.let { d ->
                    val deltaX = view.clipRect.left
                    val logger = Logger.logger
                    Logger.d("ClipImageView", "stick left transX to $deltaX")
                    // Unlike the right edge, the left target is clip.left itself rather than a gap
                    // measured from the mapped bounds.
                    val animator = ValueAnimator.ofFloat(view.translateX, deltaX)
                    // Horizontal branches pass 0 to ClipAnimationUpdater, and vertical ones pass
                    // 2.
                    animator.addUpdateListener(ClipAnimationUpdater(view, d, 0))
                    animator.addListener(ScaleEndListener(view, 1))
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    view.animating = true
                    animator.duration = 300
                    animator.start()
                }
            }
            4 -> if (!view.animating) {
                view.drawable?.let { d ->
                    val drawBounds = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
                    view.currentMatrix.mapRect(drawBounds)
                    val clip = view.clipRect
                    // Same rule as the bottom edge, on X: translateX 0, clip.right 600 and image
                    // right 700 give 0 + 600 - 700 = -100, which moves the image left by 100.
                    val delta = view.translateX + clip.right - drawBounds.right
                    val logger = Logger.logger
                    Logger.d("ClipImageView", "stick right transX to $delta")
                    val animator = ValueAnimator.ofFloat(view.translateX, delta)
                    animator.addUpdateListener(ClipAnimationUpdater(view, d, 0))
                    animator.addListener(ScaleEndListener(view, 1))
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    view.animating = true
                    animator.duration = 300
                    animator.start()
                }
            }
            else -> if (!view.animating) {
                view.drawable?.let { d ->
                    val deltaY = view.clipRect.top
                    val logger = Logger.logger
                    Logger.d("ClipImageView", "stick top transY to $deltaY")
                    // As in mode 3, the top target is clip.top itself, not a gap measured from the
                    // mapped bounds.
                    val animator = ValueAnimator.ofFloat(view.translateY, deltaY)
                    animator.addUpdateListener(ClipAnimationUpdater(view, d, 2))
                    animator.addListener(ScaleEndListener(view, 1))
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    view.animating = true
                    animator.duration = 300
                    animator.start()
                }
            }
        }
    }
}

/*
 * Each branch first drops double clicks through the activity's guard, then either zooms the
 * current holder's GIF view (fit width, fit height or scale 1) or toggles the speed or scale
 * panel. Before a panel opens it is loaded from the view's speed or scale, overlays are hidden,
 * and it grows in with a 200 ms overshoot scale and fade. Any open panel closes through
 * PlaySpeedController.animateOut.
 */
package app.ellavan

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.artwork.ArtworkAnimatorAdapter
import app.util2.AppUtils.logInfo
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity

/**
 * Click handler for the sample tweak panel buttons. [kind] selects the button:
 * 0 fill horizontal, 1 fill vertical, 2 original size, 3 speed panel toggle,
 * anything else the scale panel toggle.
 */
internal class TweakClickAction(
    private val activity: ArtworkPostDevActivity,
    private val controller: PlaySpeedController,
    private val kind: Int,
) : (View) -> Unit {

    /**
     * Same object with the first two arguments swapped.
     */
    constructor(controller: PlaySpeedController, activity: ArtworkPostDevActivity, kind: Int) :
        this(activity, controller, kind)

    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                logInfo(TAG, "fill horizontal clicked")
                val h = controller.adapter.currentHolder() ?: return
                val gifView = h.binding.imageView
                val drawable = gifView.drawable ?: return
                // A result of exactly 0 counts as no scale and triggers the fallback below.
                var scale = gifView.widthScale(drawable)
                if (scale == 0f) {
                    // fall back to fitting the view width when no scale could be computed
                    scale = gifView.width / drawable.intrinsicWidth.toFloat()
                    logInfo("BaseGifView", "fallback width scale:$scale")
                }
                // For a 1080 px wide view showing a 540 px drawable, the fallback gives 2.0.
                gifView.zoomToScale(scale)
            }

            1 -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                logInfo(TAG, "fill vertical clicked")
                val h = controller.adapter.currentHolder() ?: return
                val gifView = h.binding.imageView
                val drawable = gifView.drawable ?: return
                var scale = gifView.heightScale(drawable)
                if (scale == 0f) {
                    // fall back to fitting the view height when no scale could be computed
                    scale = gifView.height / drawable.intrinsicHeight.toFloat()
                    logInfo("BaseGifView", "fallback height scale:$scale")
                }
                // For a 1920 px tall view showing a 960 px drawable, the fallback gives 2.0.
                gifView.zoomToScale(scale)
            }

            2 -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                logInfo(TAG, "set origin dimension clicked")
                val h = controller.adapter.currentHolder() ?: return
                val attacher = h.binding.imageView.attacher
                val imageView = attacher.view
                // Zooms about the view's centre, so a 1080x1920 view zooms around 540,960.
                attacher.zoomTo(1.0f, imageView.width / 2.0f, imageView.height / 2.0f, true)
            }

            3 -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                val panel = activity.tweakPanelBinding.optionPanel
                // A visible panel is closed; otherwise it opens only if there is a current holder.
                if (panel.visibility == View.VISIBLE) {
                    logInfo(TAG, "hide speed tweak panel")
                    PlaySpeedController.animateOut(panel)
                } else {
                    val adapter = controller.adapter
                    val h = adapter.currentHolder()
                    if (h == null) {
                        return
                    }
                    // The picker gets a value derived from the reciprocal of the view's speed, so
                    // a view speed of 0.5 starts from 2.
                    val speed = com.bumptech.glide.c_2.o(1f / h.binding.imageView.speed, 1)
                    val msg = "show speed tweak panel:" + speed
                    logInfo(TAG, msg)
                    activity.tweakPanelBinding.optionPicker.setProgress(speed)
                    adapter.hideOverlays()
                    animateIn(panel)
                }
            }

            else -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                val panel = activity.tweakPanelBinding.scalePanel
                if (panel.visibility == View.VISIBLE) {
                    logInfo(TAG, "hide scale tweak panel")
                    PlaySpeedController.animateOut(panel)
                } else {
                    val adapter = controller.adapter
                    val h = adapter.currentHolder()
                    logInfo(TAG, "show scale tweak panel")
                    // Unlike the speed panel, with no holder the range is left unchanged but the
                    // panel still opens.
                    if (h != null) {
                        val pv = h.binding.imageView
                        val cur = pv.scale
                        // The top of the range is raised to the current scale so the seek bar
                        // always contains it; a current scale of 5 with a maximum of 3 gives a
                        // range up to 5.
                        val max = maxOf(cur, pv.maximumScale)
                        activity.tweakPanelBinding.scaleSeekBar
                            .initRange(pv.minimumScale, max, cur)
                    }
                    adapter.hideOverlays()
                    animateInScale(panel)
                }
            }
        }
    }

    /**
     * The pivot is set before the animation starts, so the panel grows out of its top-left corner.
     */
    private fun animateIn(t: ConstraintLayout) {
        val anim1 = ObjectAnimator.ofFloat(t, View.SCALE_X, 0f, 1f)
        val anim2 = ObjectAnimator.ofFloat(t, View.SCALE_Y, 0f, 1f)
        val anim3 = ObjectAnimator.ofFloat(t, View.ALPHA, 0f, 1f)
        AnimatorSet().apply {
            interpolator = OvershootInterpolator(4.0f)
            t.pivotX = 0f
            t.pivotY = 0f
            addListener(ArtworkAnimatorAdapter(2, t, controller))
            playTogether(anim1, anim2, anim3)
            duration = 200L
            start()
        }
    }

    /**
     * The pivot is at the right edge and top, so the scale panel grows out of its top-right
     * corner; the width is read when the animation starts.
     */
    private fun animateInScale(t: ConstraintLayout) {
        val anim1 = ObjectAnimator.ofFloat(t, View.SCALE_X, 0f, 1f)
        val anim2 = ObjectAnimator.ofFloat(t, View.SCALE_Y, 0f, 1f)
        val anim3 = ObjectAnimator.ofFloat(t, View.ALPHA, 0f, 1f)
        AnimatorSet().apply {
            interpolator = OvershootInterpolator(4.0f)
            t.pivotX = t.width.toFloat()
            t.pivotY = 0f
            addListener(VisibilityAnimatorListener2(t, 3))
            playTogether(anim1, anim2, anim3)
            duration = 200L
            start()
        }
    }

    companion object {
        private const val TAG = "SampleTweakCtrl"
    }
}

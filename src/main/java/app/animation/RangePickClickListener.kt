/*
 * Handles clicks on the range-pick panel, and timeSlotTool drops double clicks. Mode 0 slides the
 * panel left by its own width while fading it out over 300 ms. Any other mode first shuts down the
 * pixel buffer queue if terminate succeeds. It then opens a VideoPlayPopupDialog for the layout's
 * video URI.
 */
package app.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.ellavan.VisibilityAnimatorListener2
import app.util2.AppUtils
import com.synonex.videoinspector.video.VideoFrameRangePickLayout
import com.synonex.videoinspector.video.VideoPlayPopupDialog
import com.synonex.videoinspector.video.VideoRangePickActivity

class RangePickClickListener(
    private val rangeLayout: VideoFrameRangePickLayout,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (mode) {
            0 -> {
                // A second click inside the double-click window returns here, before any animation
                // starts.
                if (rangeLayout.timeSlotTool.isDoubleClick()) return
                AppUtils.logInfo("VideoRangePickCtrl", "close range pick clicked")
                val targetLayout = rangeLayout.binding.rangePickPanel
                val animatorSet = AnimatorSet().apply {
                    // The panel moves from its resting place (0) to fully past its left edge
                    // (-width).
                    val translationX =
                        ObjectAnimator.ofFloat(
                            targetLayout,
                            View.TRANSLATION_X,
                            *floatArrayOf(0f, -targetLayout.width.toFloat())
                        )
                    val alpha =
                        ObjectAnimator.ofFloat(targetLayout, View.ALPHA, *floatArrayOf(1f, 0f))
                    // The listener receives the animator set's start and end events, so visibility
                    // changes follow the slide and fade.
                    addListener(VisibilityAnimatorListener2(targetLayout, 2))
                    playTogether(translationX, alpha)
                    duration = 300
                }
                animatorSet.start()
            }

            else -> {
                if (rangeLayout.timeSlotTool.isDoubleClick()) return
                AppUtils.logInfo("VideoRangePickCtrl", "video range pick clicked")
                // Queue cleanup and the delayed runnable happen only when terminate(null) returns
                // true. The dialog below opens in both cases.
                if (rangeLayout.terminate(null)) {
                    rangeLayout.mPixelBufQueue?.let { queue ->
                        queue.closed = true
                        queue.clear()
                        // Wake any consumer waiting on the queue.
                        queue.lock.lock()
                        try {
                            queue.notEmpty.signalAll()
                        } finally {
                            queue.lock.unlock()
                        }
                        AppUtils.logInfo("", "clear done")
                    }
                    // RangePickRunnable in mode 3 runs one second later on the view's message
                    // queue.
                    rangeLayout.postDelayed(RangePickRunnable(rangeLayout, 3), 1000L)
                }
                // The safe cast yields null for any other context, so the dialog is skipped
                // instead of throwing.
                val activity = rangeLayout.context as? VideoRangePickActivity
                if (activity != null) {
                    // No dialog is shown when videoUri is null.
                    rangeLayout.videoUri?.let { uri ->
                        val dialog = VideoPlayPopupDialog(uri, rangeLayout)
                        dialog.show(
                            activity.supportFragmentManager,
                            "VideoPlayPopupDialog"
                        )
                    }
                }
            }
        }
    }
}

/*
 * Click action for a speed label: it highlights the label, sets the play speed, restarts a stopped
 * preview and refreshes the range text. It then scrolls the label row when the label is clipped.
 */
package app.animation

import android.graphics.Rect
import android.view.View
import activityresult.AppContext
import com.synonex.videoinspector.video.VideoFrameRangePickLayout
import com.synonex.videoinspector.view.YYTextView

internal class ScrollToRangeLabelAction(
    private val layout: VideoFrameRangePickLayout,
    private val label: YYTextView,
    private val frameRatio: Float
) : (View) -> Unit {

    override fun invoke(view: View) {
        with(layout) {
            highlightSelected(label)
            with(binding.framePlayView) {
                playSpeedTimes = frameRatio
                // The preview restarts only when it is not rendering and resumePreview reports
                // true.
                if (!rendering && resumePreview()) {
                    startPreview()
                }
            }
            updateRangeText()
            with(label) {
                val visibleRect = Rect()
                getLocalVisibleRect(visibleRect)
                // scroll the label into view when it is partly hidden
                if (width > visibleRect.width()) {
                    // Example: density 2.75 turns 8 dp into 22 px, so a label at left 300 scrolls
                    // the row to x 278, leaving a margin before it.
                    this@ScrollToRangeLabelAction.layout.binding.frameScrollView.smoothScrollTo(
                        left - (AppContext.context.resources.displayMetrics.density * 8).toInt(),
                        top
                    )
                }
            }
        }
    }
}

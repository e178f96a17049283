/*
 * Handles clicks on the range picker's tip controls; rapid repeat clicks are ignored through the
 * activity's click guard. Kind 0 only hides the tip. Any other kind also restarts frame extraction
 * and hides the picker's controls until the extraction task runs again.
 */
package app.animation

import android.os.SystemClock
import android.view.View
import app.concurrent.NamedThreadFactoryBuilder
import app.media.Logger
import com.bumptech.glide.d_2
import com.synonex.videoinspector.video.VideoRangePickActivity
import com.synonex.videoinspector.view.YYLinearLayout
import java.util.concurrent.Executors

internal class PickerClickListener(
    private val activity: VideoRangePickActivity,
    private val controller: RangeTipController,
    private val layout: YYLinearLayout,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> onClick(view)
            else -> onClick(view)
        }
    }

    private fun onClick(view: View) {
        when (kind) {
            0 -> if (!activity.clickGuard.isDoubleClick()) {
                RangeTipController.hideTip(controller, layout)
            }
            else -> if (!activity.clickGuard.isDoubleClick()) {
                Logger.info("VideoRangePickPage") { "start re-extract" }
                RangeTipController.hideTip(controller, layout)
                // The executor, flags and start time below live on the range layout and are shared
                // with RangePickRunnable.
                val rangeLayout = activity.binding.rangePickLayout
                // A shut-down executor rejects new tasks, so it is replaced by a fresh
                // single-thread executor before queuing work.
                if (rangeLayout.executor.isShutdown) {
                    val factory = NamedThreadFactoryBuilder(1)
                    factory.setNameFormat("vFmPk-thread-%d")
                    rangeLayout.executor = Executors.newSingleThreadExecutor(factory.build())
                }
                Logger.info("VideoRangePicker") { "re-start to extract video" }
                // Flag and start time are set before the task is queued, so the worker sees them
                // when it starts.
                rangeLayout.frameExtractTaskInProgress = true
                rangeLayout.startTimeMs = SystemClock.uptimeMillis()
                // Kind 1 runs on the background thread; kind 2 is posted to the layout's UI
                // message queue, so it runs on the main thread after this click returns.
                rangeLayout.executor
                    .execute(RangePickRunnable(rangeLayout, 1))
                rangeLayout.post(RangePickRunnable(rangeLayout, 2))
                with(rangeLayout.binding.framePlayView) {
                    // Stopping the play view keeps it from drawing stale frames while extraction
                    // starts again.
                    stopped = true
                    visibility = View.INVISIBLE
                }
                with(rangeLayout.binding) {
                    rangeHint.visibility = View.INVISIBLE
                    scrollView.visibility = View.INVISIBLE
                    startHandle.visibility = View.INVISIBLE
                    endHandle.visibility = View.INVISIBLE
                    tipView.visibility = View.INVISIBLE
                    durationView.visibility = View.INVISIBLE
                }
                d_2.A(activity.binding.previewBar)
                d_2.A(activity.binding.previewImage)
            }
        }
    }
}

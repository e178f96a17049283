/*
 * Handles taps on the GIF detail view, chosen by kind: kind 0 toggles playback, kind 1 renders
 * through startWithCallback, and other kinds run startFrameLoop. Each branch first consults the
 * activity's click guard, and kinds other than 0 need at least two frames. A running playJob is
 * not overlapped: it is cancelled, and the new rendering starts from its completion handler using
 * the drawable captured before cancelling.
 */
package app.work

import android.view.View
import app.artwork.ClickHandler
import app.callback.WorkDetailViewClickJobCallback
import app.media.Logger
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.work.WorkDetailActivity

class WorkDetailViewClick(
    private val activity: WorkDetailActivity, private val view: GifPhotoView, private val kind: Int
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        onClick(view)
    }

    private fun onClick(v: View?) {
        val gifView = this.view
        val activity = this.activity
        when (kind) {
            0 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    var newState = false
                    val oldJob = gifView.playJob
                    // Only an active job counts as playing; a missing or completed job means the
                    // tap starts playback.
                    if (oldJob != null && oldJob.isActive) {
                        // 正在播放时取消播放任务即为暂停
                        gifView.playJob = null
                        oldJob.cancel(null)
                    } else {
                        gifView.startPlaying()
                        newState = true
                    }
                    val info = "switch isPlaying:$newState"
                    Logger.v("WorkDetailPage", info)
                }
            }

            1 -> {
                if (!activity.clickGuard.isDoubleClick() && gifView.frameCount >= 2) {
                    // isLoading blocks a second render until WorkDetailLazyAction kind 1 clears it
                    // through the completion callback.
                    if (activity.isLoading) {
                        activity.showToast("请稍候，上一帧还在渲染中")
                    } else {
                        if (activity.isPlaying) {
                            activity.showToast("受限于动图的压缩机制，查看上一帧可能较慢")
                            // Clearing isPlaying means later taps skip this toast until the flag
                            // is set again.
                            activity.isPlaying = false
                        }
                        activity.isLoading = true
                        val lambda = WorkDetailLazyAction(activity, 1)
                        val oldDrawable = gifView.gifDrawable ?: return
                        val job = gifView.playJob
                        // With no job, or a finished one, there is nothing to wait for, so
                        // rendering starts at once.
                        if (job == null || job.isCompleted) gifView.startWithCallback(oldDrawable, lambda)
                        else {
                            // 等正在运行的任务结束后再渲染
                            job.invokeOnCompletion(WorkDetailViewClickJobCallback(7, gifView, oldDrawable, lambda))
                            job.cancel(null)
                        }
                    }
                }
            }

            else -> {
                if (!activity.clickGuard.isDoubleClick() && gifView.frameCount >= 2) {
                    val oldDrawable = gifView.gifDrawable ?: return
                    val job = gifView.playJob
                    if (job == null || job.isCompleted) gifView.startFrameLoop(oldDrawable)
                    else {
                        // The handler is registered before cancel, so it runs once the job has
                        // ended, including when the end comes from this cancellation.
                        job.invokeOnCompletion { ClickHandler(20, gifView, oldDrawable).invoke(it) }
                        job.cancel(null)
                    }
                }
            }
        }
    }
}

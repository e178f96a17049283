/*
 * Hosts the video range picker. onCreate reads the video Uri from the "selected_uri" extra, sets
 * up the title bar, starts frame extraction on the range pick layout's executor, then runs
 * prepareRangePick on the main thread. Back presses and the title bar's left button both go
 * through confirmExit. confirmExit may finish at once, ask before leaving, or finish after its
 * checks. onDestroy clears the shared VideoLayoutHelper positions and shuts down the executor.
 * startProcess lets navigation to the artwork step start only once per activity.
 */
package com.synonex.videoinspector.video

import android.net.Uri
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.A
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityVideoRangePickBinding
import app.artwork.UiActionTask
import app.dialog.MessageDialogConfigurer
import handler.ProcessErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.logInfo
import app.animation.PickRequest
import app.animation.RangeTipController
import app.animation.VideoLayoutHelper
import rangepick.prepareRangePick
import app.animation.navigateToArtwork
import app.systembar.DialogBuilder
import config.ExecutorConfig
import app.media.ActivityStack
import app.media.Logger
import viewbinding.ViewBindingProperty

class VideoRangePickActivity : BaseActivityKt(R.layout.activity_video_range_pick) {

    /**
     * selectedUri is set only after extraction has been handed to the executor. processStarted is
     * the one-shot guard used by startProcess.
     */
    val activityHelper = RangeTipController(this)
    var selectedUri: Uri? = null
    var processStarted = false
    internal val binding by ViewBindingProperty(ActivityVideoRangePickBinding::bind)

    /**
     * Builds a DialogBuilder with the title bar and navigation bar colors, stores it as
     * loadingDialog and returns true.
     */
    override fun skipLoadingDialog(): Boolean {
        val newDialog = DialogBuilder(this)
        newDialog.options.flagF = true
        newDialog.statusBarColor(R.color.titlebar_color)
        newDialog.navBarColor(R.color.nav_bar_color)
        newDialog.options.flagK = false
        newDialog.init()
        loadingDialog = newDialog
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取传递过来的视频 URI
        val videoUri = intent?.let {
            IntentCompat.getParcelableExtra(it, "selected_uri", Uri::class.java)
        }

        logInfo("VideoRangePickPage", "handleIntent:${videoUri}")
        // Without a Uri nothing can be extracted, so the screen shows a toast, finishes and is
        // tracked. The return skips all further setup.
        if (videoUri == null) {
            showToast(R.string.decoding_error)
            finish()
            ActivityStack.trackActivity(this)
            return
        }

        binding.titleBar.apply {
            setColoredTitle(getColor(R.color.text_primary), "视频范围选取")
            setLeftBtnAction(R.drawable.ic_title_left) {
                confirmExit()
            }
        }

        val rangePickLayout = binding.rangePickLayout
        val launchIntent = intent
        val pickRequest = PickRequest(this, videoUri)
        // The layout is flagged as extracting and given its Uri and request before the task is
        // queued, so the task sees them set.
        rangePickLayout.extracting = true
        rangePickLayout.videoUri = videoUri
        logInfo("VideoRangePicker", "start to extract video:$videoUri")
        rangePickLayout.pickRequest = pickRequest
        // Extraction runs as a task on the layout's own executor with the launch intent and pick
        // request. The same executor is shut down in onDestroy.
        rangePickLayout.executor.execute {
            rangePickLayout.extractVideo(videoUri, launchIntent, pickRequest)
        }
        this.selectedUri = videoUri

        lifecycleScope.launch(Dispatchers.Main) {
            prepareRangePick()
        }
        A("VideoRangePickActivity", scope = lifecycleScope, dispatcher = Dispatchers.IO)
    }

    override fun onBackPressed() {
        confirmExit()
    }

    fun confirmExit() {
        val rangePickLayout = binding.rangePickLayout
        val progressView = rangePickLayout.binding.rangeSeekBar
        val frameSelectView = rangePickLayout.binding.framePlayView
        val maxValue = progressView.max
        logInfo(
            "VideoRangePicker",
            "isRangeChanges ${frameSelectView.lastStartIndex} to ${frameSelectView.lastEndIndex} max:$maxValue"
        )
        // The screen leaves without asking when the start index is at most 0 and the end index
        // lies outside 1 to max minus 1. With max 100, start 0 and end 100 it finishes at once;
        // with end 50 the checks go on. When max is 1 that range is empty, so any end index
        // passes.
        if (frameSelectView.lastStartIndex <= 0 && !(1..maxValue - 1).contains(frameSelectView.lastEndIndex)) {
            finish()
            return
        }
        // When marks have changed, a confirm dialog is shown and its action goes to UiActionTask.
        // If nothing changed, the screen finishes directly.
        if (rangePickLayout.changedMarks.isNotEmpty()) {
            showDialog(
                MessageDialogConfigurer(
                    "范围有改变，确认退出吗？",
                    "退出",
                    getColor(R.color.red_ff2431),
                    "取消",
                    true,
                    UiActionTask(7, this)
                )
            )
            return
        }
        finish()
    }

    /**
     * The picked frames are saved in the frame folder: the unfinished-work marker drops its step,
     * so a relaunch offers the work in the artwork editor rather than in this range pick (the
     * path stays until the work is finished or the notice is shown).
     */
    fun onFramesPersisted() {
        logInfo("VideoRangePickPage", "frames persisted")
        ExecutorConfig.prefsEditor().remove("enter_main_func_tran_step")
    }

    override fun onDestroy() {
        super.onDestroy()
        val rangePickLayout = binding.rangePickLayout
        // These fields are static state shared with VideoPlayPopupDialog. Zeroing them here keeps
        // the next pick from starting at this video's position or frame.
        VideoLayoutHelper.lastRangeStartMs = 0L
        VideoLayoutHelper.lastFrameIndex = 0
        VideoLayoutHelper.savedPositionMs = 0L
        // No more extraction tasks are accepted after this, and the layout's video info is
        // cleared.
        rangePickLayout.executor.shutdown()
        rangePickLayout.updateVideoInfo(null)
    }

    companion object {
        /**
         * The check and the set of processStarted happen under the activity's lock, so concurrent
         * calls launch at most one navigation. Nothing shown here resets the flag, so later calls
         * on the same activity only log an error.
         */
        fun startProcess(activity: VideoRangePickActivity) {
            synchronized(activity) {
                if (activity.processStarted) {
                    Logger.logError("VideoRangePickPage", "process started")
                    return
                }
                activity.processStarted = true
                logInfo("VideoRangePickPage", "start process")

                // Navigation runs on the main thread, and any exception it throws goes to
                // ProcessErrorHandler for this activity.
                activity.lifecycleScope.launch(Dispatchers.Main + ProcessErrorHandler(activity)) {
                    navigateToArtwork(activity)
                }
            }
        }
    }
}

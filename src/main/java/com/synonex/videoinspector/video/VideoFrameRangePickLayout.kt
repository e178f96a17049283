/*
 * Runs a video frame-range picker: frames are decoded on a single background executor, saved as
 * JPEG files and added to a shared list that the seek bar, frame player and frame loader all read.
 * The first run goes through extractVideo and each later run through startExtraction, which raises
 * the task id. A frame that arrives with an older id only hands its pixel buffer back to the pool.
 * Pixel buffers come from a bounded queue sized from free heap, so startExtraction needs the video
 * info that onVideoData stores. After the first run, initPicker sizes the views and wires the
 * buttons, and range edits refresh the label through updateRangeText.
 */
package com.synonex.videoinspector.video

import actions.LayoutClickAction
import activityresult.AppContext
import app.artwork.FrameLoader
import app.artwork.StartupTask
import bindingdelegate.EagerBindingProperty
import bindingdelegate.LazyBindingProperty
import callbacks.CallbackAction
import config.ExecutorConfig
import tasks.CpuUtil
import app.crash.CrashLogger
import app.frames.RgbFrame
import app.frames.ColorChooserDialog
import app.frames.FrameExtractor
import app.frames.MaxResolutionProvider
import app.frames.PooledBuffer
import frames.FrameInfo
import frames.VideoInfo
import image.ImagePersister
import app.animation.LoopPlayCheckListener
import app.animation.PickRequest
import app.animation.RangeClickHandler
import app.animation.RangeLayoutHolder
import app.animation.RangeNudgeListener
import app.animation.RangePickRunnable
import app.animation.RangeSeekListener
import app.animation.SeekBarStepListener
import rangepick.SpeedButtonClickHandler
import app.animation.StateError
import app.animation.WakeupQueue
import app.text.StringSearchUtil
import app.concurrent.NamedThreadFactoryBuilder
import app.media.GifMediaUtil
import app.media.Logger
import util.MemoryMonitor
import app.media.ScreenUtils
import app.media.ClickDebouncer
import com.bumptech.glide.Glide
import com.synonex.videoinspector.databinding.RangePickLayoutBinding
import com.synonex.videoinspector.view.YYTextView
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.animation.ExtractDoneRunnable
import app.util2.ResultKt
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaCodec
import android.net.Uri
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

// Lets the user pick a frame range of a video and previews the extracted frames.
class VideoFrameRangePickLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), MaxResolutionProvider {

    /**
     * Created on first access only.
     */
    internal val timeSlotTool: ClickDebouncer by lazy { ClickDebouncer() }
    /**
     * A single thread, so extraction jobs queued here run one after another and never overlap;
     * threads are named from the "vFmPk-thread-%d" pattern.
     */
    var executor: ExecutorService = Executors.newSingleThreadExecutor(
        NamedThreadFactoryBuilder(1).apply { setNameFormat("vFmPk-thread-%d") }.build())

    /**
     * Shared by reference with the seek bar, player and frame loader in initPicker, so frames
     * added later are visible to them; writers and index lookups lock on the list itself.
     */
    internal val frames = ArrayList<FrameInfo>()

    /**
     * Reset to the uptime clock when each extraction run starts.
     */
    internal var startTimeMs = SystemClock.uptimeMillis()
    /**
     * Starts at 1 and is raised by each startExtraction; work tagged with any other value is
     * treated as stale. Volatile because the extractor thread reads it while the UI thread changes
     * it.
     */
    @Volatile
    internal var taskId = 1

    /**
     * In the layout editor the binding is inflated at once; at run time it is created lazily on
     * first access.
     */
    internal val binding: RangePickLayoutBinding by (if (isInEditMode)
        EagerBindingProperty(RangePickLayoutBinding.inflate(LayoutInflater.from(context), this))
    else
        LazyBindingProperty(CallbackAction(26, context)))

    internal var pickRequest: PickRequest? = null
    internal var frameExtractor: FrameExtractor? = null
    internal var videoUri: Uri? = null
    internal var videoInfo: VideoInfo? = null
    /**
     * Set by terminate and cleared by startExtraction; while true, incoming frames are not saved
     * and their buffers are returned at once.
     */
    internal var terminated = false
    internal var frameFolder: File? = null
    internal var videoStartTimeMs: Long = 0L
    /**
     * How many frames a run may extract; it comes from the intent in onVideoData and is replaced
     * by each startExtraction.
     */
    internal var permitExtractFrameCount: Int = 0
    internal var extractedCount = 0
    internal var avgExtractFrameElapsedTime: Long = 0
    /**
     * Pool of direct pixel buffers, one frame each; a buffer taken by the extractor goes back
     * through its pool's offer.
     */
    internal var mPixelBufQueue: WakeupQueue? = null
    /**
     * Computed once, from free heap, on the first prepareQueue call, then reused for every later
     * queue.
     */
    internal var queueCapacity = 0
    @Volatile
    internal var frameExtractTaskInProgress = false
    // restarted once the running extraction has stopped
    @Volatile
    internal var pendingTerminate: RangeLayoutHolder? = null
    /**
     * Kept so that showing a new toast can cancel the one still on screen.
     */
    internal var lastToast: Toast? = null
    /**
     * The tab last passed to selectTab.
     */
    internal var selectedView: TextView? = null

    companion object {

        private const val TAG = "VideoRangePicker"

        /**
         * Must run after the first extraction, once videoInfo is set and the views have a size; it
         * returns without change if videoInfo is still null.
         */
        @JvmStatic
        internal fun initPicker(rangeFm: VideoFrameRangePickLayout) {
            val info = rangeFm.videoInfo ?: return
            Logger.i(TAG, "start init picker view")
            val frames = rangeFm.frames
            run {
                val layout = rangeFm.binding.previewSeekBar
                // Fits the frame's aspect ratio into the seek bar's own preview area and tells it
                // how many frames exist.
                var w = layout.previewLayout.width
                var h = layout.previewLayout.height
                val preview = ExecutorConfig.fitSize(info.frameWidth, info.frameHeight, w, h)
                layout.showPreview(preview, frames.size)
                layout.previewFrames = frames
            }
            var w = rangeFm.width
            val seekBar = rangeFm.binding.previewSeekBar
            // The player may use up to 75% of the screen height minus the other rows; for a 2400
            // px screen that is 1800, and if the rows total 600 px the player gets up to 1200 px
            // before aspect fitting.
            val maxHeight = (ScreenUtils.getScreenSize(rangeFm.context).y * 0.75).toInt()
            var h = maxHeight - rangeFm.binding.leftScrollView.height - rangeFm.binding.frameScrollView.height - rangeFm.binding.timelineScrollView.height - seekBar.height - rangeFm.binding.labelText.height
            Logger.i(TAG, "max layout height:$maxHeight max preview height:$h")
            val previewSize = ExecutorConfig.fitSize(info.frameWidth, info.frameHeight, w, h)
            Logger.i(TAG, "adjust player dimension:$previewSize")
            // peeking dimension
            var p = rangeFm.binding.framePlayView.layoutParams
            // Both sides come from fitSize, so the player keeps the video frame's aspect ratio.
            p.width = previewSize.width
            p.height = previewSize.height
            rangeFm.binding.framePlayView.layoutParams = p
            val req = rangeFm.pickRequest
            // Only when a pick request exists are the shown and source frame sizes written to the
            // requesting activity's text view.
            if (req != null) {
                req.activity.binding.textView.apply {
                    text = "当前显示帧尺寸：$previewSize，原始尺寸：${info.frameWidth}x${info.frameHeight}"
                    visibility = View.VISIBLE
                }
            }
            // The player receives the same frame list, seek bar and target size, so its drawing
            // and the seek bar's indices refer to the same frames.
            val frameCache = RangeNudgeListener(rangeFm)
            rangeFm.binding.framePlayView.apply {
                this.frames = frames
                targetWidth = previewSize.width
                targetHeight = previewSize.height
                this@apply.seekBar = seekBar
                this.frameCache = frameCache
                val loader = FrameLoader(info, context)
                loader.setFrames(frames)
                frameLoader = loader

                com.bumptech.glide.d_2.o(this, LayoutClickAction(13, rangeFm, this))
                this@apply.visibility = View.VISIBLE
            }
            rangeFm.binding.leftScrollView.visibility = View.VISIBLE
            val lctx = (rangeFm.context as AppCompatActivity).lifecycleScope
            val playView = rangeFm.binding.framePlayView
            // The three tabs share one handler type, told apart by kind 0, 1 and 2, with the
            // lifecycle scope of the hosting activity.
            com.bumptech.glide.d_2.o(rangeFm.binding.rightLabel, RangeClickHandler(lctx, playView, rangeFm, 0))
            com.bumptech.glide.d_2.o(rangeFm.binding.leftLabel, RangeClickHandler(lctx, playView, rangeFm, 1))
            com.bumptech.glide.d_2.o(rangeFm.binding.stateText, RangeClickHandler(lctx, playView, rangeFm, 2))
            rangeFm.binding.frameScrollView.visibility = View.VISIBLE
            rangeFm.binding.selectBox.setOnCheckedChangeListener(LoopPlayCheckListener(rangeFm))
            // Each speed button carries its own factor, from 4 down to 1/4; updateRangeText
            // multiplies the clip length by the player's current speed value.
            rangeFm.setupSpeedButton(rangeFm.binding.minText, 4.0f)
            rangeFm.setupSpeedButton(rangeFm.binding.maxText, 2.0f)
            rangeFm.setupSpeedButton(rangeFm.binding.currentText, 0.9f)
            rangeFm.setupSpeedButton(rangeFm.binding.totalText, 0.5f)
            rangeFm.setupSpeedButton(rangeFm.binding.tipText, 1.0f/3.0f)
            rangeFm.setupSpeedButton(rangeFm.binding.hintText, 1.0f/4.0f)

            rangeFm.binding.timelineScrollView.visibility = View.VISIBLE
            val stepPlayView = rangeFm.binding.framePlayView
            val stepSeekBar = rangeFm.binding.previewSeekBar
            // The four step buttons share one listener type, told apart by kind 0 to 3, acting on
            // the seek bar and the player.
            com.bumptech.glide.d_2.o(rangeFm.binding.speedText, SeekBarStepListener(stepSeekBar, stepPlayView, 0))
            com.bumptech.glide.d_2.o(rangeFm.binding.sizeText, SeekBarStepListener(stepSeekBar, stepPlayView, 1))
            com.bumptech.glide.d_2.o(rangeFm.binding.startText, SeekBarStepListener(stepSeekBar, stepPlayView, 2))
            com.bumptech.glide.d_2.o(rangeFm.binding.endText, SeekBarStepListener(stepSeekBar, stepPlayView, 3))
            // The button with factor 0.9 starts highlighted.
            rangeFm.highlightSelected(rangeFm.binding.currentText)
            rangeFm.binding.frameScrollView.scrollTo(rangeFm.binding.maxText.width/2, rangeFm.binding.maxText.top)
            // Kind 1 of this listener fires when the user stops dragging a range handle.
            rangeFm.binding.previewSeekBar.onStopMoveListener = RangeSeekListener(rangeFm, 1)
            // Needs a non-empty frame list, since it reads the frames at both seek bar ends.
            rangeFm.updateRangeText()
            rangeFm.binding.container.visibility = View.VISIBLE
            rangeFm.binding.previewSeekBar.visibility = View.VISIBLE
            rangeFm.binding.labelText.visibility = View.VISIBLE
            com.bumptech.glide.d_2.A(rangeFm.binding.bottomLeftText)
            com.bumptech.glide.d_2.A(rangeFm.binding.bottomRightText)
            com.bumptech.glide.d_2.A(rangeFm.binding.ringProgressView)
            com.bumptech.glide.d_2.A(rangeFm.binding.bottomBar)

            val pickReq = rangeFm.pickRequest
            if (pickReq != null) {
                val editor = ExecutorConfig.prefsEditor()
                // Stores the picked uri and a step value of 1 under these keys.
                editor.putString("enter_main_func_tran_path", pickReq.uri.toString())
                editor.putInt("enter_main_func_tran_step", 1)
                with(pickReq.activity) {
                    binding.yyTextView.apply {
                        visibility = View.VISIBLE
                        com.bumptech.glide.d_2.o(this, CallbackAction(28, this@with))
                    }
                    // The tips bubble is shown at most once per helper, guarded by tipShown.
                    activityHelper.let {
                        if(!it.tipShown) {
                            it.tipShown = true
                            val tipActivity = it.activity
                            ExecutorConfig.showTip(tipActivity, tipActivity.binding.titleBar, "range_pick_tips_bubble_sowver")
                        }
                    }
                }
            }
            // Clicks the tab handled with kind 1, which the existing note says starts playback.
            rangeFm.binding.leftLabel.performClick() // 触发播放动作
        }

        @JvmStatic
        internal fun selectTab(layout: VideoFrameRangePickLayout, v: YYTextView) {
            val tabViews = listOf(
                layout.binding.rightLabel,
                layout.binding.leftLabel,
                layout.binding.stateText
            )
            for (span in tabViews) span.isSelected = false
            v.isSelected = true
            layout.selectedView = v
        }
    }

    /**
     * Wires one speed button to a click handler that gets this layout, the view and its speed
     * factor.
     */
    internal fun setupSpeedButton(view: YYTextView, skip: Float) {
        com.bumptech.glide.d_2.o(view, SpeedButtonClickHandler(this, view, skip))
    }

    /**
     * Returns the fixed value 1800 for every video.
     */
    override fun getMaxResolution(): Int {
        return 1800
    }

    /**
     * Builds a new buffer queue unless the current one is open, non-empty and holds queueCapacity
     * buffers, that is, all of its buffers have been returned. Each buffer holds one frame at 4
     * bytes per pixel.
     */
    internal fun prepareQueue(video: VideoInfo) {
        val q = mPixelBufQueue
        if (q != null) {
            val size = q.size
            if (!q.closed && size > 0 && size == queueCapacity) return
        }
        MemoryMonitor.logMemory()
        val capacity = video.frameWidth * video.frameHeight * 4
        if (queueCapacity == 0) {
            val runtime = Runtime.getRuntime()
            val maxMemory = runtime.maxMemory()
            val total = runtime.totalMemory()
            val free = runtime.freeMemory()
            // Free heap is taken as at least 75% of the maximum heap, even when more than that is
            // already in use.
            val rest = Math.max(maxMemory - (total - free), (maxMemory * 0.75).toLong())
            Logger.i(TAG, "capacity:$capacity max:$maxMemory rest:$rest")
            // Example: 1920x1080 gives 8,294,400 bytes per buffer; with 432,013,312 bytes free
            // that is 52 frames, divided by 2.5 gives 20; on 8 processors the cap is 16, so 16
            // buffers are allocated. Fewer than 2 is raised to 2.
            queueCapacity = (rest / capacity / 2.5).toInt() // 2.50倍内存冗余
            if (queueCapacity >= 2) {
                val maxPollSize = CpuUtil.availableProcessors() * 2
                Logger.i(TAG, "maxPollSize:$maxPollSize")
                queueCapacity = maxPollSize.coerceAtMost(queueCapacity)
            } else queueCapacity = 2
            Logger.i(TAG, "queue capacity:$queueCapacity")
        } else Logger.i(TAG, "last queue capacity:$queueCapacity")
        // Fills the queue to capacity with direct little-endian buffers, each bound to this queue
        // as the pool it returns to.
        mPixelBufQueue = WakeupQueue(queueCapacity).apply {
            for (i in 0 until queueCapacity) offer(
                PooledBuffer(
                    ByteBuffer.allocateDirect(capacity).apply {
                    order(ByteOrder.LITTLE_ENDIAN) }, this))
        }
        MemoryMonitor.logMemory()
    }

    /**
     * Called when a run has ended: it clears the extractor and the in-progress flag first, so that
     * a restart saved by terminate is not refused by startExtraction's in-progress check.
     */
    internal fun cancelPending() {
        frameExtractor = null
        frameExtractTaskInProgress = false
        val pending = pendingTerminate
        if (pending != null) {
            pendingTerminate = null
            pending.apply {
                val flag = ref
                // Restarts with the values the fields hold at this moment; the holder's flag is
                // cleared in finally, even if the restart throws.
                try { this@VideoFrameRangePickLayout.startExtraction(permitExtractFrameCount, videoStartTimeMs) }
                finally { flag.element = false }
            }
        }
    }

    // the pixel buffer of 'frame' goes back to its queue as soon as possible
    internal fun onFrameExtracted(frame: RgbFrame, timeUs: Long, taskId: Int) {
        // Checked before the task id so that frames of a stopped run are dropped and their buffers
        // returned.
        if (terminated) {
            Logger.i(TAG, "onFrameExtracted:$frame terminated")
            val pooled = frame.buffer
            pooled.pool.offer(pooled)
            return
        }
        // Example: a frame tagged 3 arriving after startExtraction raised taskId to 4 is discarded
        // here.
        if (taskId != this.taskId) {
            val currentTaskId = this.taskId
            Logger.i(TAG, "onFrameExtracted:${frame.index} taskId not align $taskId vs $currentTaskId")
            val pooled = frame.buffer
            pooled.pool.offer(pooled)
            return  // 返回 ID 不匹配的帧
        }
        try {
            saveFrame(frame, taskId)
        } catch (e: StateError) {
            post(StartupTask(6))
            (context as Activity).finish()
        }
        // Logs memory use on frames 0, 400, 800 and so on.
        if (frame.index % 400 == 0) {
            MemoryMonitor.logMemory()
        }
        post(androidx.media3.exoplayer.video.a_2(this, taskId, 2, timeUs))
    }

    internal fun onVideoData(info: VideoInfo) {
        videoInfo = info
        val i = (context as Activity).intent?.getIntExtra("range_frame_count", 0)
        permitExtractFrameCount = if (i == null || i <= 0) info.frameCount else i
        prepareQueue(info)
        Logger.i(TAG, "onVideoData:$info")
    }

    /**
     * Attaches the video uri to the log only for codec errors on a video whose size, duration and
     * frame count are all positive, or for a ColorChooserDialog error; otherwise the uri is null.
     */
    internal fun reportError(message: String, error: Throwable?) {
        var videoUri: Uri? = null
        val cause = error
        when (cause) {
            is MediaCodec.CodecException -> {
                val video = videoInfo
                if (video != null && video.frameWidth > 0
                    && video.frameHeight > 0 && video.durationMs > 0
                    && video.frameCount > 0
                ) videoUri = this.videoUri
            }
            is ColorChooserDialog -> {
                videoUri = this.videoUri
            }
        }
        // Logged on the IO dispatcher, with at most 4 at a time, in a scope not tied to this view.
        GlobalScope.launch(Dispatchers.IO.limitedParallelism(4)) {
            CrashLogger.logError(cause, message, videoUri)
        }
    }

    /**
     * Copies the frame's pixels into a pooled ARGB_8888 bitmap, applies the frame's flip and
     * rotation, writes a JPEG into frameFolder and adds the frame to the list if its task is still
     * current.
     */
    internal fun saveFrame(frame: RgbFrame, taskId: Int) {
        val bitmapPool = Glide.get(AppContext.instance.context).bitmapPool
        val bitmap = bitmapPool.get(frame.width, frame.height, Bitmap.Config.ARGB_8888)
        val pooled = frame.buffer
        val pixels = pooled.buffer
        bitmap.copyPixelsFromBuffer(pixels)
        (pixels as Buffer).rewind()
        pooled.pool.offer(pooled)
        val matrix = Matrix()
        if (frame.flip) {
            // Mirrors horizontally around the bitmap's centre before any rotation.
            matrix.postScale(-1.0f, 1.0f, bitmap.width / 2.0f, bitmap.height / 2.0f)
        }
        val rotation = frame.rotation
        if (rotation != 0.0f) {
            matrix.postRotate(rotation)
        }
        val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        scaledBitmap.density = 160
        // The file name comes from the frame index, so a later run writing the same index
        // overwrites the older file.
        val outFile = File(frameFolder, StringSearchUtil.normalize(frame.index.toString()) + ".jpg")
        // Checked here to skip the disk write for a stale task, and again under the list lock
        // because the id can change while the file is written.
        if (taskId == this.taskId) {
            if (ImagePersister.save(scaledBitmap, outFile)) {
                synchronized(frames) {
                    if (taskId == this.taskId) {
                        // A failed save adds nothing and does not raise extractedCount.
                        frames.add(FrameInfo(frame.index, 1, frame.timeUs, outFile))
                        extractedCount++
                    } else {
                        Logger.i(
                            TAG,
                            "addFrameIntoList:${frame.index} taskId not align $taskId vs ${this.taskId}"
                        )
                    }
                }
            } else {
                Logger.i(TAG, "save frame failed")
            }
        }else{
            val currentTaskId = this.taskId
            Logger.i(TAG, "saveFrame:${frame.index} taskId not align $taskId vs $currentTaskId")
        }
        // The transformed bitmap goes to the bitmap pool whether or not it was saved.
        Glide.get(AppContext.instance.context).bitmapPool.put(scaledBitmap)
    }

    internal fun showToast(msg: String) {
        lastToast?.cancel()
        lastToast = GifMediaUtil.showToastThrottled(msg, 0L, 0, 0)
    }

    /**
     * Refuses to start while a run is in progress. Otherwise it resets the per-run counters and
     * runs the extraction from timeMs on the executor. It needs videoInfo to be set.
     */
    internal fun startExtraction(frameCount: Int, timeMs: Long) {
        Logger.i(TAG, "start to extract video by time:$timeMs frmcnt:$frameCount inProgress:$frameExtractTaskInProgress")
        if (frameExtractTaskInProgress) { post(StartupTask(5)); return
        }
        frameExtractTaskInProgress = true
        // Raising the id before any work starts makes frames still arriving from the previous run
        // fail the id checks.
        taskId++ // taskId for dismissing expired tasks
        prepareQueue(videoInfo!!)
        videoStartTimeMs = timeMs
        permitExtractFrameCount = frameCount
        startTimeMs = SystemClock.uptimeMillis()
        extractedCount = 0
        avgExtractFrameElapsedTime = 0
        terminated = false
        // Queued behind any job already on the single-thread executor.
        executor.execute(androidx.media3.exoplayer.audio.c_2(this, timeMs, 1))
        post(RangePickRunnable(this, 2))
    }

    /**
     * Stops the incoming frames and cancels the running extractor. It returns true only if an
     * extractor was running; otherwise rng is not stored and nothing restarts.
     */
    internal fun terminate(rng: RangeLayoutHolder?): Boolean {
        Logger.i(TAG, "terminate $frameExtractor")
        terminated = true
        val extractor = frameExtractor
        if (extractor != null) {
            frameExtractor = null
            // keep the holder so that the extraction is started again once the running one stops
            pendingTerminate = rng
            Logger.i("FrameExtractor", "terminate")
            // Only the cancel flag is set; the extractor stops on its own and the restart happens
            // later in cancelPending.
            extractor.cancelled = true
            return true
        } else return false
    }

    /**
     * Makes view the only selected one of the six speed buttons.
     */
    internal fun highlightSelected(view: TextView) {
        val numberViews = listOf(
            binding.minText,
            binding.maxText,
            binding.currentText,
            binding.totalText,
            binding.tipText,
            binding.hintText
        )
        numberViews.forEach { it.setSelected(false) }
        view.isSelected = true
    }

    /**
     * True from the moment the activity queues the first extraction until [extractVideo] has
     * returned.
     */
    @Volatile
    internal var extracting = false

    /**
     * Range ends the user moved on this screen, in ms of the video (marks set from the video
     * popup) or as frame indices (seek bar moves). Leaving with a non-empty list asks first.
     */
    internal val changedMarks = ArrayList<Long>()

    /** Replaces the video info; the activity passes null when it is destroyed. */
    internal fun updateVideoInfo(info: VideoInfo?) {
        // A null value makes initPicker return early and makes startExtraction fail.
        videoInfo = info
    }

    /**
     * First extraction of the picked video, run on [executor]. Frames go to the video's own folder
     * under the extraction folder (frmext/<hash of the uri>), emptied first. The launching intent
     * may carry "start_timems" (set by the trim page) as the start position. When it has ended the
     * picker waits until its views are laid out and sets itself up (RangePickRunnable kind 0).
     */
    internal fun extractVideo(uri: Uri, intent: Intent?, request: PickRequest) {
        val startMs = intent?.getLongExtra("start_timems", 0L) ?: 0L
        // Falls back to internal storage when external files storage is unavailable.
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        val folder = File(File(base, "frmext"), ResultKt.hashId(uri.toString()).toString())
        if (folder.isDirectory) {
            // Only entries directly in the folder are deleted.
            folder.listFiles()?.forEach { it.delete() }
        } else {
            folder.mkdirs()
        }
        frameFolder = folder
        pickRequest = request
        videoStartTimeMs = startMs
        startTimeMs = SystemClock.uptimeMillis()
        // Set before extraction so that a startExtraction call during this run is refused.
        frameExtractTaskInProgress = true
        val extractor = FrameExtractor(this)
        frameExtractor = extractor
        try {
            // Frames are tagged with the current taskId, which startExtraction has not yet raised
            // for this first run.
            extractor.extract(uri, startMs, true, taskId)
        } catch (e: Throwable) {
            reportError("extract video failed:${e.message}", e)
            // A finished extraction posts this itself; after a failure it is posted here so the
            // in-progress flag is cleared.
            post(ExtractDoneRunnable(this, 0))
        } finally {
            // Cleared before the picker setup is posted.
            extracting = false
        }
        post(RangePickRunnable(this, 0))
    }

    /**
     * Sets the start (isStart) or the end of the range to the first frame at or after timeMs, as
     * picked in the video popup, and shows the new range.
     */
    fun changeStartOrEndPoint(isStart: Boolean, timeMs: Long) {
        val timeUs = timeMs * 1000
        // The early return leaves the range and changedMarks unchanged when no frames exist yet.
        val index = synchronized(frames) {
            if (frames.isEmpty()) return
            // Example: for 1500 ms (1,500,000 us) and frames at 0, 0.5, 1.0 and 1.6 s, index 3 is
            // chosen; a time after the last frame picks the last frame.
            val found = frames.indexOfFirst { it.timestampUs >= timeUs }
            if (found < 0) frames.size - 1 else found
        }
        val seekBar = binding.previewSeekBar
        if (isStart) {
            // Only the chosen end moves; the other end keeps its current progress.
            seekBar.setRange(index, seekBar.endProgress, false, false)
        } else {
            seekBar.setRange(seekBar.startProgress, index, false, false)
        }
        binding.framePlayView.updateRangeFromSeekBar()
        changedMarks.add(timeMs)
        Logger.i(TAG, "change ${if (isStart) "start" else "end"} point:$timeMs ms frame:$index")
        updateRangeText()
    }

    /** The seek bar's range was moved by the user (RangeSeekListener). */
    fun onRangeChanged() {
        val seekBar = binding.previewSeekBar
        // Records the index of the handle being moved.
        changedMarks.add(seekBar.movingProgress.toLong())
        binding.framePlayView.updateRangeFromSeekBar()
        updateRangeText()
    }

    internal fun updateRangeText() {
        val seekBar = binding.previewSeekBar
        val startProgress = seekBar.startProgress
        val endProgress = seekBar.endProgress
        // Both ends count, so progress 10 to 39 gives 30 frames; both must be valid indices into
        // frames.
        val frameCount = endProgress - startProgress + 1

        // 使用帧数据计算实际时间差（单位：us）
        val startFrame = frames[startProgress]
        val endFrame = frames[endProgress]
        val clipDurationUs = endFrame.timestampUs - startFrame.timestampUs

        // 考虑播放速度对时长的影响
        val playSpeed = binding.framePlayView.playSpeedTimes
        // Example: frames at 1.0 s and 2.0 s give 1,000,000 us; at speed value 0.5 that becomes
        // 500,000 us, shown as 0.50 s.
        val adjustedDurationUs = playSpeed * clipDurationUs
        // 转换为秒（带两位小数）
        val durationSeconds = adjustedDurationUs / 1000f / 1000f

        // 更新标签文本
        binding.labelText.text = String.format(
            "%d帧 / %.02f秒",
            frameCount,
            durationSeconds
        )
    }
}

/*
 * A TextureView that plays a list of frames one at a time on a single-thread coroutine dispatcher
 * launched in the hosting activity's lifecycle scope. startPreview picks a forward or reverse
 * iterator, and launchPreviewJob runs a loop that calls previewNextFrame, which draws through
 * showFrame and starts over when the iterator runs out. Cancelling the job while showFrame is
 * working rewinds the iterator and keeps it in pausedPreviewFrameList, so resumePausedPreview can
 * continue from the same frame. The surface listener pauses playback when the surface is destroyed
 * and resumes or restarts it when the surface returns, and updatePlaySpeed cancels and joins the
 * running job before resuming. The volatile flags are read by the playback thread and written from
 * other callers.
 */
package com.synonex.videoinspector.artwork

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.os.SystemClock
import android.util.AttributeSet
import android.view.TextureView
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.view.SealDragSeekBar
import com.google.common.util.concurrent.ThreadFactoryBuilder
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.media.Logger.logError
import app.media.Logger.logInfo
import frames.VideoInfo
import frames.FrameInfo
import app.artwork.FrameIterator
import app.artwork.FrameLoader
import app.artwork.ReverseFrameIterator

/**
 * 逐帧播放视图
 * 支持循环播放和逆向播放
 */
open class PlayView : TextureView {
    /**
     * 帧加载器
     */
    @JvmField
    internal var frameLoader: FrameLoader? = null

    /**
     * 进度条
     */
    @JvmField
    internal var progressBar: SeekBar? = null

    /**
     * 是否开启播放
     */
    @Volatile
    @JvmField
    internal var previewing = false

    /**
     * 是否暂停
     */
    @Volatile
    internal var paused = false

    /**
     * 是否临时暂停
     */
    @Volatile
    internal var pausedTemporary = false

    /**
     * 上一次暂停的预览
     */
    internal var pausedPreviewFrameList: FrameIterator? = null

    /**
     * 仅在surface恢复后继续
     */
    @Volatile
    internal var shouldOnlyResumePausedFrame = false

    /**
     * 上次绘制时间
     */
    private var lastDrawTime = 0L

    /**
     * 执行器
     */
    private var executor: ExecutorCoroutineDispatcher? = null

    /**
     * 当前预览
     */
    internal var previewJob: Job? = null

    /**
     * 播放帧列表
     */
    @JvmField
    internal var frameList: List<FrameInfo> = ArrayList()

    /**
     * 播放速度
     */
    @Volatile
    internal var playSpeedTimes = 1.0f

    /**
     * 播放方式
     */
    internal var playMode = "head"

    /**
     * 来回播放时下一种播放
     */
    internal var playModeTwoWay = "head"

    /**
     * 正在预览的帧
     */
    internal var previewingFrameIndex = -1

    /**
     * 启用状态
     */
    internal var enabled = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Playback is paused and resumed through this listener as the surface comes and goes.
        surfaceTextureListener = SurfaceTextureListener(this)
    }

    /**
     * 启动播放
     * @param replay 是否为重新播放
     * @param skipNext 是否跳过下一帧
     */
    fun startPreview(
        replay: Boolean = false,
        skipNext: Boolean = false
    ) {
        // An empty list returns before any pause state or running job is touched.
        if (frameList.isEmpty()) {
            logError(TAG, "no frames")
            return
        }
        // When a lone frame reaches its end it is not looped: the job is cancelled and the frame
        // stays on screen.
        if (replay && frameList.size == 1) {
            logInfo(TAG, "single frame no need to replay")
            previewJob?.cancel()
            return
        }
        logInfo(TAG, "clear pause")
        pausedPreviewFrameList = null
        paused = false
        // For "head_reverse" the direction alternates through playModeTwoWay, which every start
        // flips. For example, if playModeTwoWay is "head", this run goes forward and sets it to
        // "reverse", so the next replay runs backward. Only "reverse" gives a
        // ReverseFrameIterator, and any other string plays forward.
        val frames = if (playMode.equals("head_reverse")) {
            playModeTwoWay
        } else {
            playMode
        }
        logInfo(TAG, "startPreview mode:$frames")
        val iterator = if (frames.equals("reverse")) {
            playModeTwoWay = "head"
            ReverseFrameIterator(frameList, skipNext)
        } else {
            playModeTwoWay = "reverse"
            FrameIterator(frameList, skipNext)
        }
        // Each pass draws one frame. The loop ends when the job is cancelled or paused is set.
        launchPreviewJob {
            while (isActive && !paused) {
                previewNextFrame(iterator)
            }
        }
    }

    /**
     * 播放下一帧，没有下一帧时重新开始播放
     */
    suspend fun previewNextFrame(frames: FrameIterator) {
        // When the iterator is used up, startPreview(replay = true) launches a new job and cancels
        // the one running this loop, so the old loop stops at its next isActive check.
        if (frames.hasNext(1)) {
            previewing = true
            showFrame(frames)
        } else {
            previewing = false
            if (!paused) {
                startPreview(replay = true)
            }
        }
    }

    /**
     * 进行播放
     */
    fun launchPreviewJob(block: suspend CoroutineScope.() -> Unit) {
        // The old job is cancelled without waiting for it. The single thread runs the old and new
        // jobs one after the other, and the old one gets a CancellationException at its next
        // suspension point.
        previewJob?.cancel()
        // The view's context must be an AppCompatActivity, or this cast throws. Jobs end when that
        // activity's lifecycle scope is cancelled.
        val activity = context as AppCompatActivity
        val lifecycleScope = activity.lifecycleScope
        val currentExecutor = executor
        // pauseForSurfaceLoss closes the dispatcher, so a new single-thread executor is built here
        // whenever the old one is missing or shut down.
        val safeExecutor = if (
            currentExecutor == null || (currentExecutor.executor as ExecutorService).isShutdown
        ) {
            val factory = ThreadFactoryBuilder()
                .setNameFormat("APler%d-${hashCode()}")
                .build()
            Executors.newSingleThreadExecutor(factory).asCoroutineDispatcher().also {
                executor = it
            }
        } else {
            currentExecutor
        }
        val job = lifecycleScope.launch(safeExecutor, block = block)
        previewJob = job
    }

    /**
     * 显示当前帧
     */
    suspend fun showFrame(frameList: FrameIterator) {
        // Without a loader this returns before the iterator advances.
        val loader = frameLoader ?: return
        // The index is peeked before next(), so logs and progress refer to the frame being drawn.
        val index = frameList.peekIndex(1)
        val frame = frameList.next()
        val bitmap = loader.loadFrame(frame, width, height, frameList)
        // On a null bitmap the iterator has already advanced, so this frame is skipped and the
        // progress bar is not updated.
        if (bitmap == null) {
            logError(TAG, "show frame[$index] failed:null")
            return
        } else {
            if (frame.dirty) {
                val message = "show frame[$index]:${frame.file.name} ${bitmap.width}x${bitmap.height}"
                logInfo(TAG, message)
            }
            try {
                // The time since the last draw is subtracted from the frame delay, so the time
                // spent loading counts toward the spacing. For example, a 40 ms delay with 15 ms
                // already gone waits 25 ms. A zero or negative wait returns at once, and because
                // lastDrawTime starts at 0 the first frame does not wait.
                val drawTime = (SystemClock.uptimeMillis() - lastDrawTime)
                val frameDelay = frameList.frameDelay(frame, playSpeedTimes)
                delay(frameDelay - drawTime)
                onFrameScheduled(frameDelay, frameDelay - drawTime)
                var drawBitmap: Bitmap = bitmap
                var retry = 0
                // 帧尺寸与视图尺寸不一致时等待并重新加载，最多重试50次
                while (retry < 50 && (drawBitmap.width != width || drawBitmap.height != height)) {
                    delay(10L)
                    logInfo(
                        TAG,
                        "frame[$index]:$retry dimension changed from ${drawBitmap.width}x${drawBitmap.height} to ${width}x$height"
                    )
                    // Each reload uses the view's current width and height. After 50 tries a
                    // bitmap that still does not match is drawn anyway.
                    val reloaded = loader.loadFrame(frame, width, height, frameList)
                    if (reloaded == null) {
                        logError(TAG, "reload frame[$index] failed")
                        return
                    }
                    drawBitmap = reloaded
                    retry++
                }
                drawBitmap.prepareToDraw()
                // lockCanvas gives null when no surface is available, and the frame is then
                // dropped.
                val canvas = lockCanvas()
                if (canvas == null) {
                    logError(TAG, "show frame[$index] failed:canvas invalid")
                    return
                }
                drawFrame(canvas, drawBitmap, frame)
                lastDrawTime = SystemClock.uptimeMillis()
            } catch (e: CancellationException) {
                logInfo(TAG, "show frame[$index] cancelled:$paused")
                frameList.rewind()
                pausedPreviewFrameList = frameList
                paused = true
                return
            } catch (e: Throwable) {
                // Other errors are only logged, so progress and frame release below still run.
                logError(TAG, "show frame[$index] failed:${e.message}")
            }
        }
        // Progress is one-based: frame 0 sets progress 1, which matches max = frames.size from
        // bindFrames.
        progressBar?.progress = index + 1
        previewingFrameIndex = index
        // 释放上一帧
        val lastFrameIndex = frameList.frames[frameList.previousIndex()].index
        val frameIndex = lastFrameIndex - loader.baseIndex
        val lastFrame = loader.frames[frameIndex]
        loader.releaseFrame(lastFrame)
    }

    /**
     * 显示指定帧
     */
    suspend fun showFrameAt(index: Int) {
        // An out-of-range index returns without drawing or moving the progress bar.
        val frame = frameList.getOrNull(index) ?: return
        val frameLoader = frameLoader
        // There is no iterator, wait, size retry or frame release here, and the progress bar is
        // updated even when loading or drawing fails.
        val bitmap = frameLoader?.loadFrame(frame, width, height, null)
        if (bitmap == null) {
            logError(TAG, "show frame[$index] failed:null")
        } else {
            try {
                val canvas = lockCanvas()
                if (canvas == null) {
                    logInfo(TAG, "canvas invalid")
                } else {
                    drawFrame(canvas, bitmap, frame)
                }
            } catch (e: Exception) {
                logError(TAG, "show frame[$index] failed:${e.message}")
            }
        }
        progressBar?.progress = index + 1
    }

    /**
     * 绑定帧列表
     */
    open fun bindFrames(
        artwork: VideoInfo,
        frames: ArrayList<FrameInfo>,
        progressBar: SealDragSeekBar?
    ) {
        // Every bind creates a new FrameLoader, which replaces the previous one.
        val loader = FrameLoader(artwork, context)
        this.frameList = frames
        // A null progress bar keeps whatever bar was bound before.
        if (progressBar != null) {
            progressBar.max = frames.size
            this.progressBar = progressBar
        }
        this.frameLoader = loader.apply {
            setFrames(frames)
        }
    }

    /**
     * 更新播放速度
     */
    open suspend fun updatePlaySpeed(speedTimes: Float) {
        // The speed is stored first, so the resumed or restarted iterator uses it in frameDelay.
        playSpeedTimes = speedTimes
        logInfo(TAG, "play times changed:$speedTimes")
        if (previewing) {
            // 当前正在播放，暂停并等待当前预览结束
            paused = true
            pausedTemporary = true
            // Joining waits until showFrame's cancellation handler has saved the paused iterator,
            // which resumePausedPreview reads next.
            previewJob?.cancelAndJoin()
        }
        if (resumePausedPreview()) {
            // 没有暂停的预览，重新开始播放
            startPreview()
        }
    }

    /**
     * 恢复预览列表
     */
    fun resumePausedPreview(): Boolean {
        // Returns true when there is nothing to resume, so the caller starts fresh. Otherwise it
        // relaunches the saved iterator from its rewound frame and returns false.
        val pausedList = pausedPreviewFrameList
        if (pausedList == null) {
            return true
        }
        logInfo(TAG, "resume last paused preview")
        logInfo(TAG, "clear pause")
        pausedPreviewFrameList = null
        paused = false
        launchPreviewJob {
            while (isActive && !paused) {
                previewNextFrame(pausedList)
            }
        }
        return false
    }

    /**
     * surface销毁时停止播放
     */
    fun pauseForSurfaceLoss() {
        // While playing, paused stops the loop. Otherwise the flag marks that only the last shown
        // frame needs redrawing when the surface returns.
        logInfo(TAG, "surface absent previewing:$previewing")
        if (previewing) {
            paused = true
        } else {
            shouldOnlyResumePausedFrame = true
        }
        previewJob?.let { job ->
            previewJob = null
            job.cancel()
        }
        // Closing shuts down the playback thread, and the next launchPreviewJob builds a new one.
        executor?.close()
    }

    /**
     * surface恢复时继续
     */
    fun resumeOnlyIfPending(): Boolean {
        // Returns true when the caller should start fresh playback. A pending redraw with a known
        // frame redraws that frame and returns false. A pending redraw with no frame yet shown
        // returns true, and any other case defers to resumePausedPreview.
        logInfo(TAG, "on present only:$shouldOnlyResumePausedFrame")
        if (shouldOnlyResumePausedFrame) {
            shouldOnlyResumePausedFrame = false
            if (previewingFrameIndex >= 0) {
                // 恢复当前播放的帧的绘制
                launchPreviewJob { showFrameAt(index = previewingFrameIndex) }
                return false
            }
            return true
        }
        return resumePausedPreview()
    }

    /**
     * 帧已调度
     */
    open fun onFrameScheduled(frameDelayTime: Long, frameDrawTime: Long) {
    }

    /**
     * 绘制当前帧
     */
    fun drawFrame(
        canvas: Canvas,
        bitmap: Bitmap,
        frameInfo: FrameInfo
    ) {
        // The finally block posts the canvas even if drawing throws, so a locked canvas is always
        // released.
        try {
            // Transparent frames clear the canvas first so earlier pixels do not show through. The
            // bitmap is drawn unscaled at the origin, and a recycled bitmap leaves only the
            // cleared or old content.
            if (frameInfo.transparent) {
                canvas.drawColor(
                    Color.TRANSPARENT,
                    PorterDuff.Mode.CLEAR
                )
            }
            if (!bitmap.isRecycled) {
                canvas.drawBitmap(bitmap, 0f, 0f, null)
            }
        } finally {
            unlockCanvasAndPost(canvas)
        }
    }

    /**
     * 开始播放
     */
    open fun onPlayStarted() {
    }

    /**
     * 停止播放
     */
    open fun onPlayStopped() {
    }

    /**
     * SurfaceTextureListener
     */
    private class SurfaceTextureListener(
        private val view: PlayView
    ) : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(
            surfaceTexture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            // If previewing is still true and no paused iterator is saved, nothing is restarted,
            // but onPlayStarted is called in every case.
            if (
                !view.previewing
                || view.pausedPreviewFrameList != null
            ) {
                // 恢复之前的播放，没有可恢复的内容时重新开始
                val resumed = view.resumeOnlyIfPending()
                if (resumed) {
                    view.startPreview()
                }
            }
            view.onPlayStarted()
        }

        /**
         * Size changes are not handled here. showFrame reloads frames whose bitmap size differs
         * from the view.
         */
        override fun onSurfaceTextureSizeChanged(
            surface: SurfaceTexture,
            width: Int,
            height: Int
        ) {

        }

        override fun onSurfaceTextureDestroyed(
            surface: SurfaceTexture
        ): Boolean {
            // 暂停播放
            view.pauseForSurfaceLoss()
            // Returning true tells TextureView to release the SurfaceTexture itself.
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }
    }

    companion object {
        const val IDLE_STATE = 0

        private const val TAG = "ArtworkPlayView"

        /**
         * startPreview for Java callers, which pass a default mask: bit 0 set keeps replay at its
         * default (false), bit 1 set keeps skipNext at its default (false).
         */
        @JvmStatic
        fun startPreview(view: PlayView, replay: Boolean, skipNext: Boolean, mask: Int) {
            // For example, mask 3 calls startPreview(false, false) whatever replay and skipNext
            // are passed.
            view.startPreview(
                if (mask and 1 != 0) false else replay,
                if (mask and 2 != 0) false else skipNext
            )
        }
    }
}

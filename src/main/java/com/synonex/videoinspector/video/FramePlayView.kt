/*
 * A SurfaceView that plays frames lastStartIndex..lastEndIndex of frames by drawing decoded
 * bitmaps onto its surface on one background thread. startPreview releases loader frames outside
 * the range, builds a FrameIterator over the slice and launches a loop in which playSequence calls
 * showFrame for each frame, waiting the scaled interval between frames. Pausing cancels the render
 * job, and resumePreview continues from pausedSequence. The seek bar supplies the range through
 * updateRangeFromSeekBar and receives the playing progress. The context must be an
 * AppCompatActivity, because its lifecycleScope runs rendering.
 */
package com.synonex.videoinspector.video

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.view.SurfaceView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import frames.FrameInfo
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.artwork.FrameIterator
import app.artwork.FrameLoader
import app.media.Logger
import app.animation.VideoLayoutHelper
import app.gif2.SurfaceCallback
import app.concurrent.NamedThreadFactoryBuilder
import app.util2.ReportUtil

class FramePlayView(context: Context, attributeSet: AttributeSet) :
    SurfaceView(context, attributeSet)
{
    //当前帧
    @JvmField
    var currentFrame = -1

    /**
     * Holds every frame by absolute index; showFrame and playSequence index it directly.
     */
    var frames = arrayListOf<FrameInfo>()
    @JvmField
    var frameCache = VideoLayoutHelper()
    @JvmField
    var frameLoader: FrameLoader? = null

    var targetWidth = 1

    var targetHeight = 1

    var seekBar : PreviewableRangeSeekBar? = null

    var playEnabled = true

    var prepared = false

    init {
        holder.addCallback(SurfaceCallback(this, 1))
    }

    @JvmField
    @Volatile var rendering = false
    @Volatile var paused = false
    var pausedSequence: FrameIterator? = null

    fun clearPause(){
        Logger.logInfo("FramePlayView","clear pause")
        pausedSequence = null
        paused = false
    }

    //从暂停的地方恢复渲染
    //返回false说明从暂停的地方继续渲染,true说明没有暂停的序列
    fun resumePreview(): Boolean{
        val sequence = pausedSequence
        if (sequence != null) {
            Logger.logInfo("FramePlayView","resume last paused preview")
            clearPause()
            // The loop runs on the render thread until the sequence ends or a cancellation sets
            // paused.
            launchRendering {
                // 逐帧渲染,直到序列结束或被暂停
                do {
                    playSequence(sequence)
                } while (rendering && !paused)
            }
            return false
        }
        return true
    }

    /**
     * Sets paused before cancelling so the loop condition also fails, then waits for the job to
     * finish so no further frame is drawn.
     */
    suspend fun awaitRendering(){
        paused = true
        renderJob?.cancelAndJoin()
    }

    //渲染序列的帧,需要保证根据帧索引连续
    suspend fun playSequence(frameIterator: FrameIterator) {
        // Treats the iterator's peeked value as relative to the slice: with lastStartIndex 10, a
        // peeked 3 maps to frames[13].
        val index = lastStartIndex + frameIterator.peekNext(1)
        val hasNext = frameIterator.hasNext(1)
        if (!hasNext) {
            rendering = false
            // Only a range of more than one index restarts; when the ends are equal, playback
            // stays on the last drawn frame.
            if (lastEndIndex > lastStartIndex) {
                if (frameCache.isReady()) {
                    startPreview()
                }
            }
            return
        }
        val frame = frameIterator.next()
        // For index 0, getOrNull passes null as the previous frame. With playSpeedTimes 0.9, a 100
        // ms interval becomes a 90 ms wait.
        val elapsedTime = (ReportUtil.frameInterval(frames.getOrNull(index - 1),frame) * playSpeedTimes).toLong()
        rendering = true
        // Progress moves only when the frame was actually drawn.
        if (showFrame(index,frameIterator,elapsedTime)) {
            seekBar?.setPlayingProgress(index)
        }
    }

    /**
     * 先开启渲染,然后播放帧变定时操作
     */
    fun startPreview(){
        val startIndex = lastStartIndex
        val endIndex = lastEndIndex
        val frameCount = endIndex - startIndex
        Logger.logInfo("FramePlayView","startPreview $startIndex to $endIndex frmCnt:$frameCount")
        // The slice includes both ends, so range 10..20 plays 11 frames, although frameCount logs
        // 10.
        val frames1 = frames.slice(lastStartIndex..lastEndIndex)
        clearPause()
        frameLoader?.run {
            //清理其他帧
            val start = startIndex - 1
            val end = endIndex + 1
            if (lastRequested != start || pendingCount != end) {
                val stringBuilder = StringBuilder()
                val frames = frames
                // start is -1 when the range begins at 0, so nothing before it is released.
                if (start >= 0) {
                    for (i in 0..start) {
                        releaseFrame(frames[i])
                        stringBuilder.append(' ').append(i)
                    }
                }
                val last = frames.lastIndex
                if (end <= last) {
                    for (i in end..last) {
                        releaseFrame(frames[i])
                        stringBuilder.append(' ').append(i)
                    }
                }
                Logger.logInfo("FrameLoader",
                    "recycle outrange $start to $end ->$stringBuilder")
                lastRequested = start
                pendingCount = end
            }
        }
        //trigger start play
        val sequence = FrameIterator(frames1, busy = false)
        launchRendering {
            // 逐帧渲染,直到序列结束或被暂停
            do {
                playSequence(sequence)
            } while (rendering && !paused)
        }

    }

    /**
     * Draws frameIndex once with no delay if updateRange reports a change. It leaves
     * lastStartIndex and lastEndIndex alone; call updateRangeFromSeekBar before startPreview to
     * play the new range.
     */
    fun onRangeChanged(start: Int, end: Int, frameIndex: Int) {
        this.seekBar?.run {
            if (updateRange(start,end,false,true)) {
                (context as AppCompatActivity).lifecycleScope.launch {
                    if (showFrame(frameIndex, null, 0L)) {
                        setPlayingProgress(frameIndex)
                    }
                }
            }
        }
    }

    fun updateRangeFromSeekBar(){
        seekBar?.run {
            lastStartIndex = startProgress
            lastEndIndex = endProgress
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 渲染图片到视图
    ///////////////////////////////////////////////////////////////////////////

    var lastFrameTime = 0L
    /**
     * These are inclusive bounds into frames, copied from the seek bar by updateRangeFromSeekBar.
     */
    var lastStartIndex = 0
    var lastEndIndex = 0

    @JvmField
    var renderJob : Job? = null
    @JvmField
    var executor : ExecutorCoroutineDispatcher? = null

    @JvmField
    @Volatile var stopped = false
    @JvmField
    @Volatile var playSpeedTimes = 0.9f

    /**
     * Set by SurfaceCallback when the surface goes away while nothing is rendering; when the
     * surface comes back, the current frame is drawn again instead of resuming the preview.
     */
    @JvmField
    @Volatile var suspended = false

    /**
     * Cancels the previous job without waiting for it. Both jobs share one thread, so they can
     * interleave only at suspension points. A new executor replaces a missing or shut-down one.
     */
    fun launchRendering(block: suspend CoroutineScope.() -> Unit){
        renderJob?.cancel()
        val scope = (context as AppCompatActivity).lifecycleScope
        var executor = executor
        if (executor == null || (executor.executor as ExecutorService).isShutdown) {
            val threadFactoryBuilder = NamedThreadFactoryBuilder(1)
            threadFactoryBuilder.setNameFormat("FramePlayView-thread-%d")
            val service = Executors.newSingleThreadExecutor(threadFactoryBuilder.build())
            executor = service.asCoroutineDispatcher()
            this.executor = executor
        }
        renderJob = scope.launch(executor, block = block)
    }

    /**
     * Returns false if there is no loader, decoding fails, the surface is gone or the wait is
     * cancelled. Any other drawing error is logged and the frame still counts as shown.
     */
    suspend fun showFrame(index: Int, iterator: FrameIterator?, nextDelay: Long) : Boolean{
        val loader = frameLoader ?: return false
        val frame = loader.loadFrame(frames[index],targetWidth, targetHeight, iterator)
        //解码失败就没必要往下走了
        if (frame == null) {
            Logger.logError("FramePlayView", "show frame[$index] failed:null")
            return false
        } else {
            try {
                // Subtracts the time since the last draw, so the wait counts from the previous
                // frame; a wait already used up runs at once, and nextDelay 0 skips the wait.
                nextDelay.takeIf { it > 0L }?.run {
                    val elapsedTime = SystemClock.uptimeMillis() - lastFrameTime
                    delay(this - elapsedTime)
                }
                frame.prepareToDraw()
                val holder = holder
                val canvas = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    holder.lockHardwareCanvas()
                } else {
                    holder.lockCanvas()
                }
                // The canvas is null when the surface is not available.
                if (canvas==null) {
                    //说明surface被销毁了
                    Logger.logInfo("FramePlayView","canvas invalid")
                    return false
                }
                try {
                    if (!frame.isRecycled) {
                        canvas.drawBitmap(frame,0f,0f,null)
                    }
                } finally {
                    holder.unlockCanvasAndPost(canvas)
                }
                lastFrameTime = SystemClock.uptimeMillis()
            } catch (e: CancellationException) {
                Logger.logInfo("FramePlayView", "show frame[$index] cancelled:$paused")
                iterator?.rewind()
                paused = true
                return false
            } catch (e: Throwable) {
                Logger.logError("FramePlayView", "show frame[$index] failed:${e.message}")
            }
        }
        currentFrame = index
        // 释放迭代器当前位置对应的帧
        iterator?.let {
            // Maps the frame's absolute index into loader.frames: index 15 with baseIndex 10
            // releases loader.frames[5].
            val offset = it.frames[it.currentIndex()].index - loader.baseIndex
            loader.releaseFrame(loader.frames[offset])
        }
        return true
    }

    companion object{
        private const val INITIAL_INDEX = 0
    }
}

/*
 * Plays an animated frame renderer inside a zoomable photo view by running a frame-advance
 * coroutine in the host activity's lifecycle scope. bindGifDrawable installs the renderer and
 * wires a seek bar, a tap toggle and a lifecycle observer. On pause, the observer records whether
 * play was running into playingWhenPaused and cancels the job. On resume, it restarts play through
 * resumeIfNeeded unless onResumeEvent returns true. playJob holds the current job and every start
 * method overwrites it, so resumePlay checks isPlayJobActive and restartPlay cancels first; speed
 * is volatile because the loop reads it on an IO thread.
 */
package com.synonex.videoinspector.gif

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import repeat.PlayerConfig
import com.bumptech.glide.d_2
import com.synonex.videoinspector.base.BaseActivityKt
import app.crash.CrashReportLauncher
import app.gif.GifFrameRenderer
import app.gif2.FitScalePhotoView
import gifview.FrameLoopTask
import app.gif2.FrameErrorHandler
import app.gif2.photoLoad
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.artwork.BooleanCallback
import app.media.Logger
import reporting.CrashReportContext
import kotlinx.coroutines.Dispatchers
import app.gif2.ActionFunction
import java.io.FileNotFoundException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

class GifPhotoView(context: Context, attrs: AttributeSet) : FitScalePhotoView(context, attrs, 0) {


    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Counts frames advanced by playLoop and is never reset, so the error handler can tell a file
     * missing before the first frame (count 0) from one lost later.
     */
    private var loopCount = 0
    @JvmField
    var gifDrawable: GifFrameRenderer? = null

    /** A one-shot layout listener waiting to refresh this view; it clears this when it runs. */
    @JvmField
    var layoutListener: android.view.View.OnLayoutChangeListener? = null
    private var imageHeight: Int = 0
    private var imageWidth: Int = 0
    /**
     * Set from the job's active state by cancelPlayJob and joinPlayJob; resumeIfNeeded restarts
     * play only when it is true.
     */
    private var playingWhenPaused = false
    /**
     * Checked on lifecycle resume; returning true skips the automatic resume.
     */
    private var onResumeEvent: (() -> Boolean)? = null

    internal var playJob: Job? = null
    /**
     * Captured in onPause from the activity's isFinishing. While true, onStop skips stopPlayback
     * and playLoop's finally sends no false event.
     */
    private var finishing = false
    /**
     * play speed of the gif,default speed is 1.0
     */
    @Volatile
    @JvmField var speed: Float = 1f
    /**
     * Replaces the activity whose lifecycleScope hosts every play job; onDestroy clears it so the
     * default from the superclass is used again.
     */
    var coroutineContextOverride: BaseActivityKt? = null

    init {
        fitScale = -1f
        speed = 1f
    }

    /**
     * Returns null without a renderer. In the equal-size case the returned object is the
     * renderer's current bitmap itself; otherwise, for example output 200x100 against frame
     * 400x200, a new 400x200 bitmap receives the drawn frame.
     */
    fun getCurrentFrameBitmap(): Bitmap? {
        gifDrawable?.let { drawable ->
            val outputWidth = drawable.frameProvider.getOutputWidth()
            val outputHeight = drawable.frameProvider.getOutputHeight()
            val frameWidth = drawable.frameProvider.getWidth()
            val frameHeight = drawable.frameProvider.getHeight()
            var currentBitmap: Bitmap? = null

            // the decoded bitmap can be reused only when it already has the display size
            if (outputWidth == frameWidth && outputHeight == frameHeight) {
                currentBitmap = drawable.currentBitmap
            } else {
                currentBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(currentBitmap)
                drawable.drawFrame(canvas)
                // Detaches the canvas from the new bitmap before it is handed out.
                canvas.setBitmap(null)
            }

            return currentBitmap
        }

        return null
    }

    override fun getCoroutinesContext(): BaseActivityKt {
        return coroutineContextOverride ?: super.getCoroutinesContext()
    }

    override fun getImageHeight(): Int {
        return imageHeight
    }

    override fun getImageWidth(): Int {
        return imageWidth
    }

    val currentIndex: Int
        get() = gifDrawable?.frameState?.currentFrame ?: 0

    val frameCount: Int
        get() = gifDrawable?.frameProvider?.getFrameCount() ?: 0

    fun getGifDrawable(): GifFrameRenderer? = gifDrawable

    /**
     * Overrides the size reported to the fit logic and refits at the view's current size; a later
     * setGifDrawable resets both values to the frame size.
     */
    fun applyCropDimension(width: Int, height: Int) {
        this.imageWidth = width
        this.imageHeight = height

        val message = "apply crop dimension:${width}x${height}"

        Logger.v("GifPhotoView", message)

        fitToView(getWidth(), getHeight())
    }

    /**
     * Waits until the cancelled job has finished; unlike cancelPlayJob, it leaves playJob pointing
     * at the finished job.
     */
    suspend fun joinPlayJob() {
        playJob?.let { job ->
            playingWhenPaused = job.isActive
            job.cancelAndJoin()
        }
    }

    /**
     * The loop multiplies each frame's value by this factor, and resumePlay starts a loop only if
     * none is running; a running loop picks up the new value on its next frame.
     */
    fun setSpeed(speed: Float) {
        val message = "change speed to $speed"

        Logger.v("GifPhotoView", message)

        this.speed = speed

        resumePlay()
    }

    fun getSpeed(): Float = speed

    fun setOnResumeEvent(onResumeEvent: (() -> Boolean)?) {
        this.onResumeEvent = onResumeEvent
    }

    private var playEventListener: BooleanCallback? = null

    /**
     * Only the first listener is kept; later calls are ignored and cannot clear it.
     */
    fun setPlayEventListener(listener: BooleanCallback?) {
        if (playEventListener == null) {
            playEventListener = listener
        }
    }

    /**
     * Acts on whatever getDrawable returns, not on gifDrawable, and does nothing when it is null.
     */
    fun stopPlayback() {

        val drawable = getDrawable()

        drawable?.pauseDisplay()
    }

    /**
     * A non-null callback becomes the frame state's displaying target and resets its loop count;
     * without one, the frame state is left as is.
     */
    fun bindGifDrawable(drawable: GifFrameRenderer, lifecycle: Lifecycle, seekBar: SeekBar?, callback: PlayerConfig?) {

        with(drawable) {

            if (seekBar != null) {
                progressBar = seekBar
                seekBar.max = frameProvider.getFrameCount()
            }

            if (callback != null) {
                frameState.displaying = callback
                frameState.loopCount = 0
            }
        }

        setGifDrawable(drawable)

        // A tap pauses a running loop and otherwise starts playing again (from frame 0 once the
        // loop has finished).
        d_2.o(this) { if (isPlayJobActive) cancelPlayJob() else resumePlay() }


        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {

                    onResumeEvent?.let {
                        if (it.invoke()) {
                            return
                        }
                    }

                    resumeIfNeeded()
                }

                override fun onPause(owner: LifecycleOwner) {

                    // Read here, not in onStop, because the loop's finally block also depends on
                    // it once the cancelled job unwinds.
                    finishing = getCoroutinesContext().isFinishing()

                    cancelPlayJob()
                }

                override fun onStop(owner: LifecycleOwner) {
                    if (!finishing) {
                        stopPlayback()
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    coroutineContextOverride = null
                }
            }
        )
    }

    val isPlayJobActive: Boolean
        get() = playJob?.isActive == true

    /**
     * playJob is cleared before cancel so isPlayJobActive reads false at once, although the
     * coroutine may still be unwinding on its IO thread.
     */
    fun cancelPlayJob() {
        playJob?.let {
            playingWhenPaused = it.isActive
            playJob = null
            it.cancel()
        }
    }

    /**
     * Waits for the old job to end before resetting the loop count and frame index, so the old
     * loop cannot advance the reset state.
     */
    suspend fun restartPlay() {
        playJob?.cancelAndJoin()
        val message = "restart play"

        Logger.v("GifPhotoView", message)

        playingWhenPaused = false

        gifDrawable?.frameState?.let { state ->
            state.loopCount = 0
            state.currentFrame = -1
        }
        startPlaying()
    }

    fun resumePlay() {
        if (isPlayJobActive) {
            return
        }

        val message = "resume play"

        Logger.v("GifPhotoView", message)

        playingWhenPaused = false

        startPlaying()
    }

    /**
     * Runs from the observer's onResume; when play was not running at pause, it only calls
     * pauseDisplay on the renderer.
     */
    fun resumeIfNeeded() {
        val message = "resume before:$playingWhenPaused"

        Logger.v("GifPhotoView", message)

        if (playingWhenPaused) {
            playingWhenPaused = false

            startPlaying()
        } else {
            gifDrawable?.pauseDisplay()
        }
    }

    /**
     * Both start methods run on IO with a FrameErrorHandler; the callback in startWithCallback
     * fires on any completion, including cancellation or failure.
     */
    fun startFrameLoop(renderer: GifFrameRenderer) {
        playJob = getCoroutinesContext().lifecycleScope.launch(
            Dispatchers.IO + FrameErrorHandler(this, 0),
            block = { playLoop(renderer, this@GifPhotoView) }
        )
    }

    fun startWithCallback(renderer: GifFrameRenderer, callback: Function0<*>) {
        playJob = getCoroutinesContext().lifecycleScope.launch(
            Dispatchers.IO + FrameErrorHandler(this, 1),
            block = { photoLoad(renderer, this@GifPhotoView) }
        ).apply {
            invokeOnCompletion { callback() }
        }
    }

    /**
     * Does not cancel an existing job, so calling it while one runs leaves two loops and keeps
     * only the newer one in playJob.
     */
    fun startPlaying() {
        val drawable = gifDrawable ?: return

        if (drawable.isLoopFinished()) {
            val message = "restart playing"

            Logger.v("GifPhotoView", message)

            with(drawable.frameState) {
                loopCount = 0
                currentFrame = -1
            }
        }

        // start running
        playJob = getCoroutinesContext().lifecycleScope.launch(
            Dispatchers.IO,
            block = FrameLoopTask(drawable, this, null)
        )

        val message = "start running"

        Logger.v("GifPhotoView", message)

        drawable.pauseDisplay()
    }

    /* GifDrawable: Đối tượng GifDrawable sẽ được bind vào imageView*/
    fun setGifDrawable(drawable: GifFrameRenderer) {
        imageWidth = drawable.frameProvider.getWidth()
        imageHeight = drawable.frameProvider.getHeight()
        gifDrawable = drawable

        setImageDrawable(drawable)
        fitToView(getWidth(), getHeight())
    }

    /**
     * Notifies the listener with true, then repeatedly loads a frame, counts it and sleeps out the
     * rest of its scaled delay until the renderer reports the loop finished.
     */
    suspend fun playLoop(drawable: GifFrameRenderer, view: GifPhotoView) {
        try {
            view.playEventListener?.onBooleanChanged(true)
            drawable.pauseDisplay()
            while (true) {
                val start = SystemClock.uptimeMillis()
                val frameDelay = (drawable.loadNextFrame() * view.speed).toLong()
                view.loopCount++
                if (drawable.isLoopFinished()) {
                    val message = "loop done"

                    Logger.v("GifPhotoView", message)
                    break
                }
                val finishTime = SystemClock.uptimeMillis()
                val duration = finishTime - start
                // For example, a frame value of 100 at speed 2.0 gives 200; if loading took 30 ms
                // the loop sleeps 170 ms. If loading took longer, there is no delay, so activity
                // is checked explicitly because nothing else here suspends.
                val remaining = frameDelay - duration
                if (remaining > 0L) {
                    delay(remaining)
                } else if (!coroutineContext.isActive) {
                    break
                }
            }
        } catch (e: CancellationException) {
            Logger.v("GifPhotoView", "play terminated")
        } catch (e: Exception) {
            // Only the first qualifying error per view is sent as a crash report; later ones are
            // just logged. A FileNotFoundException after at least one frame is dropped silently.
            if (view.traceReported) {
                Logger.logError("GifPhotoView", "loop play error", e)
            } else if (e !is FileNotFoundException || view.loopCount <= 0) {
                var uri: Uri? = null
                // The file is attached only for index errors raised while the activity is not
                // finishing.
                if (e is ArrayIndexOutOfBoundsException && !view.finishing) {
                    val file = view.getDrawable()?.gifDrawable?.file
                    if (file != null) {
                        uri = Uri.fromFile(file)
                    }
                }
                val message = "loop play error:${e.message} ${view.finishing}"
                // Launched in GlobalScope so the report is not cancelled along with this
                // lifecycle-scoped job.
                GlobalScope.launch(Dispatchers.IO + CrashReportContext(4)) {
                    CrashReportLauncher(message, e, uri).launch()
                }
                view.traceReported = true
            }
        } finally {
            // Sends the false event only while the activity is not finishing and the view's
            // surface is still valid.
            if (!view.finishing) {
                view.playEventListener?.let { callback ->
                    if (view.holder.surface.isValid) {
                        callback.onBooleanChanged(false)
                    }
                }
            }
        }
    }
}

/*
 * Plays an animated GIF inside a zoomable PhotoView by decoding frames on a background thread that
 * runs this view's run(). loadAndPlay records the path and callbacks. The thread starts only once
 * a path has been given and the view is attached. run loads a fresh GifDecoder, posts the first
 * bitmap and the start callback to the UI thread, then loops: it advances a frame and sleeps for
 * that frame's delay times playbackSpeed. The UI side writes the volatile flags running, playing
 * and terminated, and the loop polls them, so stopping, pausing and stepping take effect on its
 * next pass.
 */
package com.synonex.videoinspector.work.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.SeekBar

import com.github.chrisbanes.photoview.PhotoView
import com.lingyunxiao.libnsgif.LibnsgifJniApi

import app.media.Logger
import util.showToastThrottled
import lib.app.common.view.gif.FrameJumpTask
import com.bumptech.glide.d_2
import lib.gif.decoder.GifDecoder
import lib.os.thread.main.handler.MainHandler

import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.min

class NsGifView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PhotoView(context, attrs, defStyleAttr),
    Runnable {

    /**
     * Runs on the UI thread through post, and carries the frame index it was built with, not the
     * index current when it runs.
     */
    private class ProgressUpdater(
        private val view: NsGifView,
        private val progress: Int
    ) : Runnable {

        override fun run() {
            view.invalidate()
            view.progressBar?.let { bar ->
                bar.progress = progress
            }
        }

    }


    private var filePath: String? = null
    /**
     * Set only by loadAndPlay; startThread returns early until it is true, so attaching before a
     * path is given starts no thread.
     */
    private var playRequested = false

    @Volatile
    private var attached = false

    /**
     * Only ever set to true, so after terminate() every play thread, including later ones, leaves
     * its loop at the next check.
     */
    @Volatile
    private var terminated = false

    /**
     * Cleared on detach or by loadAndPlay to end the current loop; playing only pauses the loop
     * without ending it.
     */
    @Volatile
    private var running = false

    @Volatile
    private var playing = false

    /**
     * Saved by pause so resumeIfPlayingBefore restores playback only if it was on at pause time.
     */
    private var wasPlayingBefore = false


    internal var onStartPlayRunnable: Runnable? = null
    private var onLoadFailedRunnable: Runnable? = null
    internal var progressBar: SeekBar? = null
    private var shouldWarnSpeed = true

    /**
     * Replaced by a new instance at the start of every run, so the getters below read the decoder
     * of the latest thread.
     */
    private var decoder = GifDecoder()

    @Volatile
    private var playbackSpeed = 1.0f

    /**
     * A negative value means no scale has been computed yet; applyProperScale ignores values not
     * above zero.
     */
    private var properScale = -1f

    val imageWidth: Int
        get() {
            return decoder.width
        }
    val imageHeight: Int
        get() {
            return decoder.height
        }

    val currentFrameBitmap: Bitmap?
        get() {
            return decoder.frameBitmap
        }

    val currentIndex: Int
        get() {
            return decoder.frameIndex
        }

    val isPlaying: Boolean
        get() {
            return playing
        }

    fun pause() {
        wasPlayingBefore = playing
        playing = false
    }

    fun nextFrame() {
        Logger.info(TAG, "jump next frame")
        val decoder = decoder
        // Stepping needs a loaded decoder, and it stops playback so the loop does not move past
        // the chosen frame.
        if (decoder.isLoaded()) {
            playing = false
            val newIndex = decoder.frameIndex + 1
            // Valid indexes run from 0 to frameCount - 1; with 10 frames, stepping from index 9
            // only shows a throttled toast.
            if (newIndex < decoder.frameCount) {
                d_2.x(FrameJumpTask(this, newIndex, decoder))
            } else {
                showToastThrottled("当前已是最后一帧")
            }
        }
    }

    fun previousFrame() {
        Logger.info(TAG, "jump previous frame")
        val decoder = decoder
        if (decoder.isLoaded()) {
            playing = false
            val currentIndex = decoder.frameIndex
            if (currentIndex > 0) {
                val newIndex = currentIndex - 1
                d_2.x(FrameJumpTask(this, newIndex, decoder))
            } else {
                showToastThrottled("当前已是第一帧")
            }
        }
    }

    fun resume() {
        Logger.info(TAG, "resume running:$running")
        // Only a live thread can play; before startThread or after detach this does nothing.
        if (running) {
            playing = true
        }
    }

    fun resumeIfPlayingBefore() {
        Logger.info(TAG, "resume running:$running before:$wasPlayingBefore")
        if (running && wasPlayingBefore) {
            playing = true
        }
    }

    fun startThread() {
        Logger.info(TAG, "start $playRequested")
        // Every call that gets past this check starts one more thread running run().
        if (!playRequested) return
        running = true
        playing = true
        val playThread = Thread(this)
        playThread.name = TAG
        playThread.start()
    }

    fun togglePlaying(): Boolean {
        playing = !playing
        return playing
    }

    fun toggleDecodeFlag(): Boolean {
        // warn only once that reverse playback may be slow for such GIFs
        if (shouldWarnSpeed) {
            if (decoder.hasRedrawRequiredFrame) {
                showToastThrottled("受限于动图的压缩机制，倒放速度可能会很缓慢")
                shouldWarnSpeed = false
            }
        }
        val decoder = decoder
        // Returns the new reversePlayback value; true means reverse playback is now on.
        val decoding = !decoder.reversePlayback.get()
        decoder.reversePlayback.set(decoding)
        return decoding
    }


    fun terminate() {
        terminated = true
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startThread()
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        // Clearing running ends the loop, and the thread then releases its decoder in finally.
        running = false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitScaleToView(w, h)
    }

    override fun run() {
        val decoder = GifDecoder()
        this.decoder = decoder
        try {
            Logger.info(TAG, "thread start run")
            decoder.load(filePath)
            Logger.info(
                TAG,
                "image dimension:" + decoder.width + "x" + decoder.height + " frameCount:" + decoder.frameCount
            )
            // Fits zoom levels as soon as the image size is known; onSizeChanged handles sizes
            // that arrive later.
            fitScaleToView(width, height)
            decoder.prepare()
            val nativeGD = decoder.nativeHandle.get()
            // A zero handle leaves hasRedrawRequiredFrame at its default.
            if (nativeGD != 0L) {
                decoder.hasRedrawRequiredFrame = LibnsgifJniApi.nHasRedrawRequiredFrame(nativeGD)
            }
            post {
                setImageBitmap(decoder.frameBitmap)
                progressBar?.max = decoder.frameCount - 1
                // The callback is cleared before it runs, so it fires once per loadAndPlay.
                onStartPlayRunnable?.let { onStartPlayRunnable ->
                    this@NsGifView.onStartPlayRunnable = null
                    onStartPlayRunnable.run()
                }
            }
            decoder.frameIndex = -1
            while (running && !terminated) {
                if (playing) {
                    try {
                        val start = SystemClock.uptimeMillis()
                        // The delay is scaled by playbackSpeed: a 100 ms frame waits 200 ms at 2.0
                        // and 50 ms at 0.5.
                        val wait = (decoder.advanceFrame() * playbackSpeed).toLong()
                        val index = decoder.frameIndex
                        post(
                            ProgressUpdater(
                                this,
                                index
                            )
                        )
                        // Subtracts the time spent decoding and posting: with wait 100 and 30 ms
                        // elapsed it sleeps 70; past 100 ms it does not sleep.
                        val remaining = start - SystemClock.uptimeMillis() + wait
                        if (remaining > 0) {
                            Thread.sleep(remaining)
                        }
                    } catch (ise: IllegalStateException) {
                        Logger.warn(TAG, "skip frame $ise")
                        Thread.sleep(5)
                        continue
                    }
                } else {
                    // While paused, the thread polls every 5 ms rather than blocking.
                    Thread.sleep(5)
                    continue
                }
            }
            Logger.info(
                TAG,
                "thread done running:$running playing:$playing terminated:$terminated"
            )
        } catch (ise: IllegalStateException) {
            // An IllegalStateException outside the loop, such as from load or prepare, reaches the
            // caller through onLoadFailedRunnable on the UI thread; other exceptions are only
            // logged.
            Logger.error(TAG, "state error", ise)
            post {
                onLoadFailedRunnable?.run()
            }
        } catch (e: Exception) {
            Logger.error(TAG, "run error", e)
        } finally {
            // Runs on every exit path while holding the decoder's monitor.
            synchronized(decoder) { decoder.release() }
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        applyProperScale()
    }

    fun setProgressBar(playProgressBar: SeekBar?) {
        progressBar = playProgressBar
    }

    fun setPlaybackSpeed(speed: Float) {
        Logger.info(TAG, "change speed to $speed")
        playbackSpeed = speed
    }

    fun updateProgress(progress: Int) {
        post(ProgressUpdater(this, progress))
    }

    fun loadAndPlay(
        filePath: String,
        onStartPlayRunnable: Runnable,
        onLoadFailedRunnable: Runnable
    ) {
        Logger.info(TAG, "serve path:$filePath")
        this.filePath = filePath
        this.onStartPlayRunnable = onStartPlayRunnable
        this.onLoadFailedRunnable = onLoadFailedRunnable
        playRequested = true
        // A thread is still running. Clearing running makes it leave its loop, and the restart
        // waits 100 ms to give it time to do so. The restart is skipped if the view was detached
        // or running was set again.
        if (running) {
            running = false
            Logger.info(TAG, "delay due to running")
            MainHandler.postDelayed({
                if (!running && attached) {
                    startThread()
                }
            }, 100)
        } else if (attached) {
            startThread()
        }
    }

    fun applyProperScale() {
        if (properScale > 0) {
            try {
                Logger.info(TAG, "apply proper scale:$properScale")
                setScale(properScale)
            } catch (iae: IllegalArgumentException) {
                Logger.warn(TAG, "apply proper scale failed $iae")
            }
        }
    }

    fun fitScaleToView(viewWidth: Int, viewHeight: Int) {
        // Called from both onSizeChanged and run; it does nothing until both the view and the
        // image have a size.
        if (viewWidth < 1 || viewHeight < 1) return
        Logger.info(TAG, "view dimension:" + viewWidth + "x" + viewHeight)
        val imageWidth = imageWidth
        val imageHeight = imageHeight
        if (imageWidth < 1 || imageHeight < 1) return
        // Only images smaller than the view in both dimensions get computed levels; any other
        // image gets the fixed levels 1, 2 and 4.
        if (imageWidth < viewWidth && imageHeight < viewHeight) {
            val upperBoundedWidth = max(viewWidth, imageWidth)
            val heightFitScale = upperBoundedWidth * 2f / imageWidth
            val widthFitScale = viewWidth.toFloat() / imageWidth
            val thisHeightFitScale = viewHeight.toFloat() / imageHeight
            Logger.info(
                TAG,
                "widthFitScale:$widthFitScale heightFitScale:$thisHeightFitScale"
            )
            // Example: a 100x50 image in a 1000x800 view gives a width fit of 10, a height fit of
            // 16 and a doubled width fit of 20. min is the smaller of PhotoView's current minimum
            // scale and 10, max is 20, and mid is about 11.67.
            val min = Math.min(minimumScale, min(widthFitScale, thisHeightFitScale))
            val max = max(heightFitScale, max(widthFitScale, thisHeightFitScale))
            val mid = max / 1.714f
            try {
                Logger.info(TAG, "min:$min mid:$mid max:$max")
                setScaleLevels(min, mid, max)
                // Images at least a quarter of the view width start at the width fit. Smaller ones
                // start at two thirds of it, if that lies within min..max; in the example 100 <
                // 250, so the scale is about 6.67.
                if (imageWidth >= viewWidth / 4) {
                    properScale = widthFitScale
                } else {
                    val scale = widthFitScale * 2 / 3.0f
                    Logger.info(TAG, "scale:$scale")
                    if (scale in min..max) {
                        properScale = scale
                    }
                }
                // Caps the start scale at the height fit; 6.67 is below 16, so it is kept.
                if (properScale > thisHeightFitScale) {
                    properScale = thisHeightFitScale
                }
                // Posted so that setScale runs on the UI thread, because run also calls this
                // method.
                post { applyProperScale() }
            } catch (e: IllegalArgumentException) {
            }
        } else {
            setScaleLevels(1.0f, 2.0f, 4.0f)
        }
    }

    companion object {
        private const val TAG = "NsGifView"
    }

}

package com.synonex.videoinspector.artwork.ellavan

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.sample.SampleResult
import app.util2.AppUtils
import com.synonex.videoinspector.view.BasePhotoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.gif.decoder.GifDecoder
import kotlin.coroutines.coroutineContext

/**
 * One sample GIF of the post-develop page (row view of SampleAdapter). SampleAdapter fills [path]
 * and the two callbacks, then sets [pendingLoad]; the load starts once the view is attached (or
 * when its holder becomes the selected one, [bindHolders]). Frames are decoded off the main
 * thread and advance while [playing] is set and [paused] (toggled by a click) is not.
 */
class SampleGifView(context: Context, attrs: AttributeSet?) : BasePhotoView(context, attrs, 0) {

    @JvmField var sampleAdapter: SampleAdapter? = null
    @JvmField var viewHolder: SampleViewHolder? = null

    /** File of the GIF to show. */
    @JvmField var path: String? = null

    /** Run on the main thread once the first frame of [path] is shown. */
    @JvmField var loadCallback: Runnable? = null

    /** Run on the main thread when [path] cannot be decoded. */
    @JvmField var displayCallback: Runnable? = null

    /** Set by the adapter after a bind; cleared when the load for it starts. */
    @JvmField var pendingLoad = false

    /** True while a frame loop is alive for the current load. */
    @JvmField @Volatile var running = false

    /** Frames advance only while this is set; the page clears it on pause. */
    @JvmField @Volatile var playing = false

    /** What [playing] was when the page paused, so its resume can restore it. */
    @JvmField var playingBeforePause = false

    /** Set and cleared by a click on the view. */
    @JvmField @Volatile var paused = false

    /** Multiplier of each frame's delay: 2 plays at half speed. */
    @JvmField @Volatile var speed = 1f

    /** Follows the shown frame index when set. */
    @JvmField var progressBar: SeekBar? = null

    private var loadJob: Job? = null

    val logTag: String
        get() = "SampleGifView#" + (viewHolder?.bindingAdapterPosition ?: -1)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pendingLoad) startLoading()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The frame loop ends; a later attach reloads the same path.
        if (running) {
            running = false
            pendingLoad = true
        }
    }

    /**
     * Makes this the selected sample: its holder is recorded under its position in [holders], a
     * pending load starts, and the frames play.
     */
    fun bindHolders(holders: SparseArray<SampleViewHolder>) {
        val holder = viewHolder ?: return
        val position = holder.bindingAdapterPosition
        if (position >= 0) holders.put(position, holder)
        AppUtils.logInfo(logTag, "bind playing running:$running pending:$pendingLoad")
        playing = true
        if (pendingLoad || !running) startLoading()
    }

    /** Stops advancing frames; the loaded GIF stays, so [bindHolders] resumes it. */
    fun pausePlayback(holders: SparseArray<SampleViewHolder>) {
        AppUtils.logInfo(logTag, "pause playing, bound:${holders.size()}")
        playing = false
    }

    /** The row is reused for another item: the loop ends and the holder leaves [holders]. */
    fun recycle(holders: SparseArray<SampleViewHolder>) {
        val holder = viewHolder
        if (holder != null) {
            val index = holders.indexOfValue(holder)
            if (index >= 0) holders.removeAt(index)
        }
        AppUtils.logInfo(logTag, "recycle")
        running = false
        playing = false
        pendingLoad = false
        loadJob?.cancel()
        loadJob = null
    }

    private fun startLoading() {
        val owner = context as? LifecycleOwner ?: return
        if (path == null) return
        pendingLoad = false
        loadJob?.cancel()
        running = true
        loadJob = owner.lifecycleScope.launch(Dispatchers.IO) { continueLoading() }
    }

    /**
     * Decodes [path] and runs the frame loop until [running] is cleared or the job is cancelled.
     * Returns the load's SampleResult.
     */
    suspend fun continueLoading(): Any? {
        val file = path ?: return null
        val decoder = GifDecoder()
        val result = try {
            decoder.load(file)
            decoder.prepare()
            SampleResult(file, decoder, null)
        } catch (e: Throwable) {
            SampleResult(file, null, e)
        }
        if (!result.isLoaded) {
            AppUtils.logErrorArgs(logTag, "load sample failed: $file", result.error)
            decoder.release()
            withContext(Dispatchers.Main) {
                running = false
                displayCallback?.run()
            }
            return result
        }
        try {
            withContext(Dispatchers.Main) {
                setImageBitmap(decoder.frameBitmap)
                // The bar holds frame indexes, so 10 frames give 0..9.
                progressBar?.max = decoder.frameCount - 1
                loadCallback?.run()
            }
            decoder.frameIndex = -1
            while (running && coroutineContext.isActive) {
                if (playing && !paused) {
                    val start = SystemClock.uptimeMillis()
                    val wait = (decoder.advanceFrame() * speed).toLong()
                    val index = decoder.frameIndex
                    withContext(Dispatchers.Main) {
                        invalidate()
                        progressBar?.progress = index
                    }
                    // Decoding time counts against the frame's delay.
                    val remaining = start - SystemClock.uptimeMillis() + wait
                    if (remaining > 0) delay(remaining)
                } else {
                    delay(20)
                }
            }
        } finally {
            synchronized(decoder) { decoder.release() }
        }
        return result
    }
}

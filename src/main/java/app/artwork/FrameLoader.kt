/*
 * Keeps one FrameLoadState per video frame and turns frame image files into bitmaps of a requested
 * size, passing replaced and intermediate bitmaps back to Glide's bitmap pool. A loadFrame call
 * reuses a stored bitmap within 2 pixels of the requested size; otherwise it waits for any running
 * preload and decodes the frame region itself. When given an iterator, it then schedules preloads
 * of up to three following frames on the activity's lifecycle scope. Decoding goes through
 * loadAndCropFrame, which samples the region down and lets scaleFrame fit it and optionally mirror
 * it. States are looked up by frame index minus baseIndex, so setFrames must run before any load.
 */
package app.artwork

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import app.crash.CrashReportLauncher
import app.fentador.ErrorLogHandler
import app.image.Sampler
import app.artwork.ActionLambda
import app.media.Closeables
import app.media.Logger
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import app.util2.AppUtils
import frames.FrameInfo
import frames.VideoInfo
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import com.bumptech.glide.Glide

class FrameLoader(video: VideoInfo, context: Context) {

    /**
     * The cast requires context to be an AppCompatActivity; preload jobs started in this scope end
     * with that activity's lifecycle.
     */
    val scope: LifecycleCoroutineScope = (context as AppCompatActivity).lifecycleScope
    /**
     * Position i holds the state for frame index baseIndex + i; setFrames rebuilds the list.
     */
    val frames = ArrayList<FrameLoadState>()
    val paint = Paint().apply { isFilterBitmap = true }
    val bitmapPool: BitmapPool = Glide.get(context).getBitmapPool()
    val arrayPool: ArrayPool = Glide.get(context).getArrayPool()
    /**
     * The whole frame; loadFrame always decodes this region.
     */
    var bounds = Rect(0, 0, video.frameWidth, video.frameHeight)
    /**
     * Each can* flag lets one crash report through per loader for its kind of failure, then stays
     * false.
     */
    var canLogReuseError = true
    var canLogLoadError = true
    var canLogPreloadError = true
    var enabled = true

    var lastRequested: Int = 0
    var pendingCount = 0
    /**
     * When true, scaleFrame and flipBitmap produce horizontally mirrored output.
     */
    var mirrored = false
    var baseIndex = 0

    /**
     * When the orientation recorded in state differs from mirrored, draws a horizontal mirror into
     * a pooled bitmap of the same size and config, stores it in state and returns the input to the
     * pool, so callers must not use the input afterwards.
     */
    fun flipBitmap(state: FrameLoadState, bitmap: Bitmap): Bitmap {
        // the cached bitmap already has the requested orientation
        val mirror = mirrored
        if (mirror == state.isLoaded) {
            return bitmap
        }

        val matrix = Matrix()
        val centerX = bitmap.width / 2.0f
        val centerY = bitmap.height / 2.0f

        matrix.postScale(-1f, 1f, centerX, centerY)
        val outbmp = bitmapPool.get(bitmap.width, bitmap.height, bitmap.config)
        val canvas = Canvas(outbmp)
        canvas.drawBitmap(bitmap, matrix, paint)
        canvas.setBitmap(null)

        state.bitmap = outbmp
        // isLoaded records whether the stored bitmap is mirrored; flipBitmap and scaleFrame both
        // compare it with mirrored.
        state.isLoaded = mirror
        bitmapPool.put(bitmap)

        return outbmp
    }

    /**
     * Fits source inside the target size keeping its aspect ratio, drawn from the top-left corner.
     * Example: 640x360 into 320x320 scales by min(0.5, 0.889) = 0.5, filling a 320x180 strip. The
     * result is stored in state; source is not returned to the pool here.
     */
    fun scaleFrame(state: FrameLoadState, source: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val width = source.width
        val height = source.height
        val mirror = mirrored
        // An exact size without mirroring keeps source itself as the state's bitmap, with no copy.
        if (width == targetWidth && height == targetHeight && !mirror) {
            state.bitmap = source
            state.isLoaded = false
            return source
        }

        val sourceWidth = width.toFloat()
        val sourceHeight = height.toFloat()
        val destWidth = targetWidth.toFloat()
        val destHeight = targetHeight.toFloat()
        val min = Math.min(destWidth / sourceWidth, destHeight / sourceHeight)
        val matrix = Matrix()

        matrix.postScale(min, min)

        if (mirror) {
            // Applied after the scale, so the flip axis is the center of the target bitmap, not of
            // the source.
            matrix.postScale(-1f, 1f, destWidth / 2.0f, destHeight / 2.0f)
        }

        val outbmp = bitmapPool.get(targetWidth, targetHeight, source.config)
        val ifaa = !matrix.rectStaysRect()
        val paint = paint
        if (ifaa) {
            paint.isAntiAlias = true
        }

        // Density, alpha and premultiplication are copied so the pooled bitmap matches the source.
        outbmp.density = source.density
        outbmp.setHasAlpha(source.hasAlpha())
        outbmp.setPremultiplied(source.isPremultiplied)

        val canvas = Canvas(outbmp)

        canvas.drawBitmap(source, matrix, paint)
        canvas.setBitmap(null)

        state.bitmap = outbmp
        state.isLoaded = mirror
        return outbmp
    }

    /**
     * Decodes rect from the frame's file, sampled down, then scales it to the target through
     * scaleFrame. Returns null on any failure, which is logged and reported once per loader unless
     * it is a FileNotFoundException. Finally blocks release the decoder and close the stream once
     * each has been created.
     */
    fun loadAndCropFrame(rect: Rect, state: FrameLoadState, frame: FrameInfo, targetWidth: Int, targetHeight: Int): Bitmap? {
        var stream: RecyclableBufferedInputStream? = null
        try {
            stream = RecyclableBufferedInputStream(FileInputStream(frame.file), arrayPool)
            if (state.source.dirty) {
                AppUtils.logInfo("FrameLoader", "loadfile[${frame.index}]:${frame.file.name} ${targetWidth}x${targetHeight}")
            }

            val decoder = com.bumptech.glide.d_2.h(stream)

            val options = BitmapFactory.Options()

            return try {
                val cropW = rect.width()
                val cropH = rect.height()
                // Example: a 1920x1080 region with a sample size of 4 needs a 480x270 reuse
                // bitmap, which is what outW and outH come to.
                val scale = Sampler.computeSampleSize(cropW, cropH, targetWidth, targetHeight)
                var outW = cropW
                var outH = cropH
                if (scale > 1) {
                    outW /= scale
                    outH /= scale
                    options.inSampleSize = scale
                }

                // With inBitmap set, the region decoder writes into this pooled bitmap, so decoded
                // is normally this same object.
                options.inBitmap = bitmapPool.get(outW, outH, Bitmap.Config.ARGB_8888)
                val decoded = decoder.decodeRegion(rect, options)
                val result = scaleFrame(state, decoded, targetWidth, targetHeight)
                // When scaleFrame copied into a new bitmap, the decoded one goes back to the pool.
                // When it kept the source as is, the state now owns it, so it stays out of the
                // pool.
                if (decoded !== result) {
                    bitmapPool.put(options.inBitmap)
                }
                return result
            }
            catch (e: IllegalArgumentException) {
                // Reuse can be rejected with IllegalArgumentException; the reuse bitmap then goes
                // back to the pool and the region is decoded again into a fresh bitmap.
                Logger.logWarn("FrameLoader", "load via re-use bitmap failed:${e.message}")
                if (canLogReuseError) {
                    canLogReuseError = false

                    val message = "load via re-use bitmap failed:${e.message}"
                    GlobalScope.launch(Dispatchers.IO + ErrorLogHandler(4)) {
                        CrashReportLauncher(message, e, null).launch()
                    }
                }

                val reuseBitmap = options.inBitmap
                if (reuseBitmap != null) {
                    options.inBitmap = null
                    bitmapPool.put(reuseBitmap)
                }

                val decoded = decoder.decodeRegion(rect, options)
                val result = scaleFrame(state, decoded, targetWidth, targetHeight)
                return result
            }
            finally {
                decoder.recycle()
            }
        }
        catch (e: Throwable) {
            // Also catches failures of the retry above.
            Logger.logError("FrameLoader", "load&crop frame failed", e)

            if (canLogLoadError && e !is FileNotFoundException) {
                canLogLoadError = false

                val message = "load&crop frame failed:${e.message}"
                GlobalScope.launch(Dispatchers.IO + ErrorLogHandler(4)) {
                    CrashReportLauncher(message, e, null).launch()
                }
            }
        }
        finally {
            Closeables.closeQuietly(stream)
        }
        return null
    }

    /**
     * Reuses a stored bitmap when both sides differ from the request by under 3 pixels: a stored
     * 318x180 serves a 320x180 request, while a 317x180 one is dropped from the state.
     */
    suspend fun loadFrame(frame: FrameInfo, width: Int, height: Int, iterator: FrameIterator?): Bitmap? {
        try {
            val state = frames[frame.index - baseIndex]
            val cached = state.bitmap
            if (cached != null) {
                if (Math.abs(width - cached.width) < 3 && Math.abs(height - cached.height) < 3) {
                    return flipBitmap(state, cached)
                }
                else {
                    state.bitmap = null
                    state.isLoaded = false
                }
            }

            // wait for a preload of this frame that may still be running
            state.job?.await()

            // A preload may have filled the state during the wait, so the same size check runs
            // again.
            val preloaded = state.bitmap
            if (preloaded != null) {
                if (Math.abs(width - preloaded.width) < 3 && Math.abs(height - preloaded.height) < 3) {
                    return flipBitmap(state, preloaded)
                }
                else {
                    state.bitmap = null
                    state.isLoaded = false
                }
            }

            return loadAndCropFrame(bounds, state, state.source, width, height)
        }
        finally {
            // Preloading is scheduled after a bitmap, a null result or an exception alike.
            if (iterator != null) {
                preloadFrames(iterator, width, height)
            }
        }
    }

    fun releaseFrame(state: FrameLoadState) {
        val bitmap = state.bitmap
        if (bitmap != null) {
            state.bitmap = null
            state.isLoaded = false
            bitmapPool.put(bitmap)
        }
    }

    /**
     * Looks 1 to 3 positions ahead of the iterator and starts a background load only for states
     * with no bitmap and no active job, so repeated calls do not duplicate work. A peeked frame
     * outside the current list throws into the catch below, and only the first such failure is
     * reported.
     */
    fun preloadFrames(iterator: FrameIterator, targetWidth: Int, targetHeight: Int) {
        for (i in 1 until 4) {
            if (iterator.hasNext(i)) {
                try {
                    val frame = iterator.frames[iterator.peekIndex(i)]
                    val state = frames[frame.index - baseIndex]
                    if (state.bitmap != null) {
                        continue
                    }

                    val running = state.job
                    if (running == null || !running.isActive) {
                        val job = scope.async(Dispatchers.IO + FrameLoadErrorHandler(frame.index - baseIndex, this),
                            block = FrameDrawTask(this, state, targetWidth, targetHeight, null))
                        // A finished preload drops its job, so later loads do not await it again.
                        job.invokeOnCompletion { state.job = null }

                        state.job = job
                    }
                }
                catch (e: Exception) {
                    if (canLogPreloadError) {
                        canLogPreloadError = false

                        val message = "preload frame failed:${e.message}"
                        GlobalScope.launch(Dispatchers.IO + ErrorLogHandler(4)) {
                            CrashReportLauncher(message, e, null).launch()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns every stored bitmap to the pool, then builds one state per entry. list must not be
     * empty, since baseIndex comes from list[0]. Later lookups use frame.index - baseIndex, so the
     * indices must count up from that first one.
     */
    fun setFrames(list: ArrayList<FrameInfo>) {
        val states = frames
        for (state in states) {
            releaseFrame(state)
        }
        states.clear()

        baseIndex = list[0].index
        // every n-th frame logs its loading
        val perframes = Math.min(list.size / 5, 90)
        for (frame in list) {
            frame.dirty = perframes > 0 && (frame.index % perframes == 0)
            states.add(FrameLoadState(frame))
        }
    }
}

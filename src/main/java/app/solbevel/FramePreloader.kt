/*
 * Hands out bitmaps for extracted frames and drives read-ahead. takeFrame uses a bitmap the frame
 * already holds, else the result of its pending job, else a direct decode, and afterwards asks the
 * activity to advance by advanceCount frames. decodeFrame samples heap use on a few indexes to
 * grow advanceCount up to PreloadLimits.maxCount. shrinkAdvance, passed to advanceFrames as a
 * callback, drops the count to 3 and stops further growth.
 */
package app.solbevel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity
import app.media.Logger
import perf.PreloadLimits
import app.util2.AppUtils
import app.util2.ReportUtil

internal class FramePreloader(val activity: BaseExtractFramesActivity) {
    @Volatile
    var suppressed: Boolean = false
    /**
     * Counts growth steps; tuning runs only while it is at most 3, and 99 marks tuning as stopped.
     */
    var failureCount: Int = 0
    var slowCount: Int = 0
    var frames: ArrayList<ExtFrameInfo> = activity.frames
    /**
     * Taken once at construction from the frames list, so it is -1 for an empty list and stays
     * fixed as the list changes.
     */
    var cacheWindow: Int = frames.lastIndex
    var advanceCount: Int = 1
    @Volatile
    var advancing: Boolean = false

    fun scheduleAdvance(index: Int) {
        if (suppressed) {
            val message = "suppress new advance from $index"
            Logger.logger
            AppUtils.logInfo("FrmPloader", message)
            return
        }
        activity.advanceFrames(index, advanceCount) { shrinkAdvance() }
    }

    /**
     * Example: a bitmap of 4,000,000 bytes costs 4,800,000; with 120,000,000 free, 0.8 of that
     * divided by the cost gives 20, so advanceCount grows from 1 to 21 if within the limit.
     */
    fun decodeFrame(index: Int, frame: ExtFrameInfo): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(frame.f.absolutePath)
        if (bitmap != null && failureCount <= 3 && slowCount <= 10) {
            // memory is sampled on a few frames to tune how many frames are decoded ahead
            val isSampleIndex = index == 0 || index == 30 || index == cacheWindow
            if (isSampleIndex) {
                val singleCost = (bitmap.allocationByteCount * 1.2).toLong()
                val runtime = Runtime.getRuntime()
                val maxMemory = runtime.maxMemory()
                val freeMemory = runtime.freeMemory()
                val maxCount = (freeMemory.toDouble() * 0.8 / singleCost.toDouble()).toInt()
                val singleText = ReportUtil.formatSize(2, singleCost)
                val maxText = ReportUtil.formatSize(2, maxMemory)
                val freeText = ReportUtil.formatSize(2, freeMemory)
                val info = "singleCost:$singleText max:$maxText free:$freeText remain count:$maxCount"
                Logger.logger
                AppUtils.logInfo("FrmPloader", info)
                if (maxCount > 0) {
                    var newCount = advanceCount + maxCount
                    val limit = PreloadLimits.maxCount()
                    if (newCount > limit) {
                        // Exceeding the limit clamps the count and sets failureCount to 99, which
                        // ends all later tuning.
                        failureCount = 99
                        newCount = limit
                    } else {
                        failureCount += 1
                    }
                    advanceCount = newCount
                    val adjusted = "adjust count:$newCount"
                    Logger.logger
                    AppUtils.logInfo("FrmPloader", adjusted)
                }
                slowCount += 1
            }
        }
        return bitmap
    }

    /**
     * A cached bitmap is handed out once and cleared from the frame; a null job result falls back
     * to a synchronous decode.
     */
    suspend fun takeFrame(index: Int): Bitmap? {
        try {
            val frame = frames[index]
            val cached = frame.bitmap
            if (cached != null) {
                frame.bitmap = null
                return cached
            }
            val job = frame.job
            var bitmap = job?.await()
            if (bitmap == null) {
                bitmap = decodeFrame(index, frame)
            } else {
                frame.bitmap = null
            }
            return bitmap
        } finally {
            // In finally, so an advance is requested even when the index is out of range or
            // awaiting the job throws.
            scheduleAdvance(index)
        }
    }

    /**
     * Resets the read-ahead to 3 frames, blocks further tuning and lifts suppression.
     */
    fun shrinkAdvance() {
        val message = "shrink advance cnt:$advanceCount"
        Logger.logger
        AppUtils.logInfo("FrmPloader", message)
        advanceCount = 3
        failureCount = 99
        suppressed = false
    }
}

/*
 * Encodes a trial GIF from the current redo frame list at one size and color threshold, and
 * projects the full output size from it. estimate checks the input, trims the list to maxFrames
 * (first halving very long lists), and writes the trial file to the art cache folder through a
 * GifEncoder. It then reports a SampleInfo to callback and passes a MakeFile for the file to
 * encodeResultCallback.J. During encoding, a gen 0 ProcessingCallback sums bytes and frames for
 * the projection. release terminates the encoder and deletes the file unless a successful run kept
 * it, so it belongs after estimate.
 */
package app.ellavan

import android.net.Uri
import activityresult.AppContext
import app.artwork.ArtworkState
import com.synonex.videoinspector.gif.MakeFile
import app.artwork.dimension.DimensionItem
import gif.encode.ColorMatcher
import gif.encode.EncodeFrame
import gif.encode.FrameBitmapLoader
import gif.encode.GifEncoder
import app.fentador.EstimatorSettings
import app.media.Logger
import app.util2.AppUtils
import app.util2.ProgressLogger
import app.common.StringFormat
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import com.bumptech.glide.Glide
import app.ellavan.SampleInfo

/**
 * threshold feeds both ColorMatcher and the file name; maxFrames caps how many frames are encoded;
 * frames is searched for an item matching the encoder size to label the result.
 */
class GifEstimator(
    val width: Int,
    val height: Int,
    val threshold: Float,
    val maxFrames: Int,
    val timeLimitMs: Long,
    val frames: ArrayList<DimensionItem>?,
    val callback: ResultCallback,
) {
    @JvmField
    var encoder: GifEncoder? = null
    /**
     * Cleared after a successful encode so release keeps that file; in every other case release
     * deletes it.
     */
    @JvmField
    var outputFile: File? = null
    @JvmField
    var busy: Boolean = false
    /**
     * Becomes true when estimate halves the list and is passed to callback.onResult; nothing here
     * sets it back to false, so it stays true for later calls on the same instance.
     */
    @JvmField
    var sampled: Boolean = false

    fun release() {
        val enc = encoder
        if (enc != null) {
            try {
                enc.terminate()
            } catch (e: Exception) {
                Logger.logErrorArgs("gtestor", "destroy error", e)
            }
        }
        val file = outputFile
        file?.delete()
    }

    @Throws(IOException::class)
    fun estimate(encodeResultCallback: com.bumptech.glide.c_2) {
        // The throw here is IllegalArgumentException, not the declared IOException.
        if (!ArtworkState.isInputValid()) {
            throw IllegalArgumentException("estimating verify failed")
        }
        // The companion estimator is shared by every instance and reset at the start of each
        // estimate.
        val estim = estimator
        estim.reset()
        var copyList: ArrayList<EncodeFrame> = ArtworkState.redoList as ArrayList<EncodeFrame>
        val size = copyList.size
        val resultList = ArrayList<EncodeFrame>()
        val mfCnt = maxFrames
        val maxMsg = "max:" + mfCnt + " size:" + size
        val lg = Logger.logger
        val tag = "gtestor"
        AppUtils.logInfo(tag, maxMsg)
        var m = 0
        // Only lists longer than maxFrames are trimmed; shorter or equal lists go to the encoder
        // unchanged.
        if (size > mfCnt) {
            // pickMode is logged under the discardCount label.
            val discardCount = ArtworkState.pickMode
            val selectedFrames = ArtworkState.selectedFrames
            ProgressLogger.logCounts(
                "discardCount:",
                discardCount,
                " manuCount:",
                selectedFrames.size,
                "gtestor"
            )
            // Halving applies only to lists over 200 frames with no selected frames and pickMode
            // 0.
            if (size > 200 && selectedFrames.isEmpty() && ArtworkState.pickMode == 0) {
                sampled = true
                // keep every other frame, adding the skipped frame's delay to the next kept one
                val sampledList = ArrayList<EncodeFrame>()
                // Example: delays 40,50,60,70,80 keep frames 1, 3 and 5 with delays 40, 110 and
                // 150; when the list ends on a skipped frame, its delay is not added anywhere.
                var s = 0
                var d = 0L
                val it = copyList.iterator()
                while (it.hasNext()) {
                    val f = it.next() as EncodeFrame
                    val j = s + 1
                    if (1 > s) {
                        val newS = f.delayMs + d
                        sampledList.add(EncodeFrame(f.frame, newS))
                        s = j
                        d = 0L
                    } else {
                        d = f.delayMs
                        s = 0
                    }
                }
                copyList = sampledList
            }
            // Copies the first maxFrames frames and stops early when the list is shorter, so 150
            // halved frames with maxFrames 100 leave 100.
            while (true) {
                val mm = m + 1
                if (m >= mfCnt) break
                val f = copyList.getOrNull(m) ?: break
                resultList.add(f)
                m = mm
            }
            val builder = StringBuilder()
            var msgCnt = 0
            val itList = resultList.iterator()
            // At most six frames are logged, because the break comes after the sixth append, when
            // msgCnt is 5.
            while (itList.hasNext()) {
                val f = itList.next() as EncodeFrame
                builder.append(" ")
                builder.append(f.frame.file.name)
                builder.append(",")
                builder.append(f.delayMs)
                val next = msgCnt + 1
                if (msgCnt == 5) break
                msgCnt = next
            }
            val msg = "est frmCnt:" + resultList.size + builder
            AppUtils.logInfo(tag, msg)
        } else {
            resultList.addAll(copyList)
        }
        // The same size and threshold reuse one file name, so an older non-empty file is deleted
        // first.
        val fileName = "est_" + width + "x" + height + "_" + threshold + ".gif"
        val cacheDir = File(ArtworkState.cacheFolder, "art")
        // mkdir creates only the art folder, so cacheFolder must already exist.
        cacheDir.mkdir()
        val file = File(cacheDir, fileName)
        outputFile = file
        val fLen = file.length()
        if (fLen > 0L) {
            file.delete()
        }
        val dimensionMsg = "dimension:" + width + "x" + height + " dltE:" + threshold + " estTimeLimit:" + timeLimitMs
        AppUtils.logInfo(tag, dimensionMsg)
        val ctx = AppContext.instance.context
        val pool = Glide.get(ctx).getBitmapPool()
        val bPool = Glide.get(ctx).getArrayPool()
        // The result of shouldShowWatermark for this size is passed as the loader's last argument.
        val lessColors = EstimatorSettings.shouldShowWatermark(width, height)
        val frameLoader = FrameBitmapLoader(width, height, pool, bPool, lessColors)
        val gifEncoder = GifEncoder(width, height, pool, frameLoader, ColorMatcher(threshold), timeLimitMs)
        encoder = gifEncoder
        // When the encoder reports terminated right after construction, nothing is encoded and no
        // callback runs; outputFile stays set, so release deletes it.
        if (gifEncoder.terminated) {
            val terminatedMsg = "prepared but terminated"
            AppUtils.logInfo(tag, terminatedMsg)
            gifEncoder.terminate()
        } else {
            gifEncoder.loopCount = 0
            val outBytes = Ref.LongRef()
            val frameCnt = Ref.IntRef()
            val cb = ProcessingCallback(0, encodeResultCallback, outBytes, frameCnt)
            val success = gifEncoder.encode(resultList, file, cb)
            // A file of 100 bytes or less counts as failed.
            if (success && file.length() > 100L) {
                outputFile = null
                val sizeText = StringFormat.formatSize(1, file.length())
                val totalBytes = outBytes.element
                val processedCount = frameCnt.element
                val avgFrameSize = totalBytes / processedCount
                // The projection scales by the full redoList size, not the trimmed list. Example:
                // an average of 200000 bytes over 500 frames gives 100000000, which is above 30
                // MiB and so is multiplied by 0.95 to 95000000. With 100 frames the total is
                // 20000000, multiplied by 0.85 to 17000000.
                val estimatedTotal = ArtworkState.redoList.size * avgFrameSize
                val factor = if (estimatedTotal > 30 * 1048576L) 0.95 else 0.85
                val projected = (estimatedTotal * factor).toLong()
                var projectedSize: Long = projected
                val encoderHeight = gifEncoder.height
                val encoderWidth = gifEncoder.width
                var dimDesc = "自定义"
                val dimList = frames
                if (dimList != null) {
                    // The first item whose width and height equal the encoder's supplies the
                    // label; with no match, no list, or a null description, the fallback string is
                    // used.
                    val found: DimensionItem? = dimList.firstOrNull { dimItem ->
                        val dimW = dimItem.width
                        dimW == encoderWidth && dimItem.height == encoderHeight
                    }
                    if (found != null) {
                        dimDesc = found.description ?: "自定义"
                    }
                }
                val sampleFrameCount = frameCnt.element
                val sampleThreshold = threshold
                val result = SampleInfo(file, sizeText, projectedSize, width, height, dimDesc, sampleFrameCount, sampleThreshold, 0)
                val processed = frameCnt.element
                val sampleMsg = "sample:" + result + " avgFrameSize:" + avgFrameSize + " processed:" + processed
                AppUtils.logInfo(tag, sampleMsg)
                // callback.onResult runs before encodeResultCallback receives the file.
                callback.onResult(result, sampled)
                val uri = Uri.fromFile(file)
                val makeFile = MakeFile(uri, file)
                encodeResultCallback.J(makeFile)
            } else {
                val msg = "delete file for failed"
                AppUtils.logInfo(tag, msg)
                file.delete()
            }
        }
    }

    companion object {
        @JvmField
        val estimator: EstimatorSettings = EstimatorSettings(6, 0)
        @JvmField
        val timeoutMillis: Long = TimeUnit.SECONDS.toMillis(20L)
    }
}

/*
 * Converts a decoded GIF into an MP4 video in one suspend pass, then saves it to the shared video
 * collection and shows the result. run first extracts every GIF frame to a JPEG at a size rounded
 * up to the encoder's alignment, building an ordered list of frame files. That list is then
 * rearranged for the reverse, head_reverse and repeat settings. The list is encoded either through
 * jcodec's AndroidSequenceEncoder or through a MediaCodec H.264 encoder feeding a MediaMuxer, the
 * latter restarted with another bit rate when the encoder stalls. Progress is shared with the
 * caller through sizeRef, progressRef and onProgress, and session.released is polled between
 * frames to cancel.
 */
package app.norlavo.convert

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog
import com.synonex.videoinspector.norlavo.GifToVideoActivity
import com.schokoladenbrown.Smooth
import app.gif.decoder.GifFrameDecoder
import gif.parse.GifDescriptor
import app.utils.BitmapSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.notify.ProducingNotifier
import app.media.Logger
import app.media.Closeables
import app.media.GallerySaveVideo
import app.media.GifMediaUtil
import app.media.FileUtil
import app.media.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import app.util2.ResultKt
import kotlin.jvm.internal.Ref
import app.text.StringSearchUtil
import org.jcodec.api.android.AndroidSequenceEncoder
import org.jcodec.common.io.FileChannelWrapper
import org.jcodec.common.model.Rational
import org.jcodec.common.logging.Logger as JcodecLogger

/**
 * sizeRef receives the total number of progress steps the job will report, and onProgress is
 * invoked once per step. progressRef is read at the start of a MediaCodec attempt and restored if
 * that attempt is restarted.
 */
internal class GifToVideoConvertJob(
    private val session: NorlaVoPage,
    private val activity: GifToVideoActivity,
    private val sizeRef: Ref.IntRef,
    private val onProgress: () -> Unit,
    private val videoSource: GifDescriptor,
    private val progressRef: Ref.IntRef,
    private val startTime: Long,
    private val progressDialog: GifProcessingPopupDialog,
    private val resultCallback: ProducingNotifier
) {

    /**
     * Must run inside a coroutine. It throws CancellationException once session.released becomes
     * true, and any frame-copy, parse or codec failure propagates to the caller.
     */
    suspend fun run(scope: CoroutineScope) {
        session.producingActivity.clearFramesSuspend()
        // Launched on the activity's lifecycle scope, so the dialog call runs on the main thread
        // while run continues without waiting for it.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // NorlaVoPage shows the dialog before launching this job, so this only shows it when
            // it is not on screen yet (a second show would add the fragment twice).
            if (!progressDialog.isAdded) progressDialog.show(activity.supportFragmentManager, "GifProcDialog")
        }

        // Both sizes are parsed from the input fields' text; non-numeric text makes toInt throw
        // NumberFormatException before any work starts.
        val targetWidth = (activity.binding.p.text.toString()).toInt()
        val targetHeight = (activity.binding.o.text.toString()).toInt()
        val widthAlignment: Int
        val heightAlignment: Int
        Logger.info(
            "GifToVideoPage",
            "choose dimension:$targetWidth" + "x$targetHeight"
        )

        // The jcodec path only needs even dimensions, while the MediaCodec path asks the picked
        // codec for its AVC alignment.
        if (activity.frameIntervalMs == 111) {
            widthAlignment = 2
            heightAlignment = 2
        } else {
            // A missing codec fails the job here, before any frame is extracted.
            val pickedCodec = activity.codecInfo ?: throw IllegalStateException("no codec info picked")
            val videoCapabilities = pickedCodec.getCapabilitiesForType("video/avc").videoCapabilities
            widthAlignment = videoCapabilities.widthAlignment
            heightAlignment = videoCapabilities.heightAlignment
            Logger.info(
                "GifToVideoPage",
                "alignment:$widthAlignment" + "x$heightAlignment"
            )
        }

        // Rounds up to the next multiple of the alignment: width 1001 with alignment 16 gives
        // (1001+15)/16 = 63, and 63*16 = 1008. An already aligned value is unchanged.
        val alignedWidth = (targetWidth + widthAlignment - 1) / widthAlignment * widthAlignment
        val alignedHeight = (targetHeight + heightAlignment - 1) / heightAlignment * heightAlignment

        Logger.info(
            "GifToVideoPage",
            "target dimension:$alignedWidth" + "x$alignedHeight"
        )

        val shouldReverse = session.activity30.reverseMode == "head_reverse"
        if (shouldReverse) {
            // For head_reverse the count in sizeRef.element is doubled, then multiplied by repeatCount,
            // and frameCount is added. The extraction loop below calls onProgress once per source
            // frame.
            sizeRef.element = sizeRef.element * 2
        }
        sizeRef.element = sizeRef.element * session.activity30.repeatCount + activity.frameCount
        onProgress()

        val sourceName = session.pickFile.getDisplayPath(session.producingActivity)
        val baseRoot = activity.getExternalFilesDir(null)
        val rootDir = File(baseRoot, "frmext")
        rootDir.mkdir()
        val videoDir = File(rootDir, ResultKt.trim(sourceName).toString())
        Logger.info("GifToVideoPage", "extract frame folder:$videoDir")
        // The per-source folder under frmext is emptied first, so frames from an earlier run of
        // the same source cannot mix into this one.
        videoDir.deleteRecursively()
        videoDir.mkdir()

        videoSource.graphicControl.resetCounters()

        val needReverse = session.activity30.reverseMode == "reverse"
        // Holds the frame files in playback order. Later steps only append copies of entries, so
        // each JPEG is written once.
        val generatedFrames = ArrayList<EncodeFrameInfo>(activity.frameCount)
        val extractor = GifFrameDecoder(videoSource)
        val sourceDimensions = extractor.dimensions
        val sourceWidth = sourceDimensions.width
        val frameTotal = activity.frameCount
        val sourceHeight = sourceDimensions.height

        Logger.info(
            "GifToVideoPage",
            "image dimension:$sourceWidth" + "x$sourceHeight frameCount:$frameTotal"
        )

        // When the GIF already has the aligned size, one bitmap serves as both source and target,
        // so there is no scaling pass and no second allocation.
        val needScale = !(sourceWidth == alignedWidth && sourceHeight == alignedHeight)
        val sourceBitmap =
            Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888)
        val resizedBitmap: Bitmap =
            if (needScale) {
                Bitmap.createBitmap(
                    alignedWidth,
                    alignedHeight,
                    Bitmap.Config.ARGB_8888
                )
            } else {
                sourceBitmap
            }

        val extractCount = activity.frameCount
        // Each source frame is decoded into the reused sourceBitmap, scaled when needed, written
        // as a JPEG and paired with that frame's delay. getOrThrow aborts the job on the first
        // frame that cannot be decoded.
        for (index in 0 until extractCount) {
            extractor.copyFrame(index, sourceBitmap).getOrThrow()
            if (needScale) {
                Smooth.a(sourceBitmap, resizedBitmap)
            }
            val extractedFramePath = File(videoDir, StringSearchUtil.normalize(index.toString()) + ".jpg")
            BitmapSaver.saveJpeg(resizedBitmap, extractedFramePath)
            val entry = EncodeFrameInfo(extractedFramePath, extractor.getFrameDelay(index))
            if (needReverse) {
                // Reverse mode inserts at the front, so after frames 0, 1, 2 the list reads 2, 1,
                // 0.
                generatedFrames.add(0, entry)
            } else {
                generatedFrames.add(entry)
            }
            onProgress()
            if (index % 60 == 0) {
                Logger.info("GifToVideoPage", "index[$index] saved")
            }
            // Cancellation is polled once per frame, so a stop request takes effect only after the
            // current frame is saved.
            if (session.released) {
                throw CancellationException("user cancelled#1")
            }
        }
        Logger.info("GifToVideoPage", "extract frames finish")

        val headReverse = session.activity30.reverseMode == "head_reverse"
        if (headReverse) {
            // play forward, then backward without repeating the last frame
            val autoReversedFrames = ArrayList<EncodeFrameInfo>(activity.frameCount)
            // Starting at size-2 skips the last frame: frames 0..3 become 0,1,2,3,2,1,0, which is
            // seven entries. Each copy is a new EncodeFrameInfo built from the original entry.
            for (i in generatedFrames.size - 2 downTo 0) {
                autoReversedFrames.add(EncodeFrameInfo(generatedFrames[i]))
            }
            generatedFrames.addAll(autoReversedFrames)
            Logger.info("GifToVideoPage", "after head reverse size:" + generatedFrames.size)
        }

        // A repeatCount of 1 or less adds nothing, since the list already holds one play.
        val extraRepeatCount = session.activity30.repeatCount - 1
        if (extraRepeatCount > 0) {
            Logger.info(
                "GifToVideoPage",
                "apply repeatCount:$extraRepeatCount"
            )
            val originalSize = generatedFrames.size
            // a head-reversed loop already ends on the first frame, so skip it when repeating
            val firstIndex = if (headReverse) 1 else 0
            // Copies come only from the first originalSize entries, so each round appends the same
            // span. For example, a 7-entry head-reversed list with repeatCount 3 gains 6 entries
            // twice and ends with 19.
            for (round in 0 until extraRepeatCount) {
                for (i in firstIndex until originalSize) {
                    generatedFrames.add(EncodeFrameInfo(generatedFrames[i]))
                }
            }
            Logger.info("GifToVideoPage", "after repeat size:" + generatedFrames.size)
        }
        Logger.info("GifToVideoPage", "accept frameRate:" + activity.playbackSpeed)

        val baseName = FileUtil.baseNameOf(sourceName)
        // The base name is cut to 10 characters, so holidaycat_party yields holidaycat, then an
        // underscore, the time-based name and .mp4. The video is written inside the frame folder
        // until it is saved.
        val outputName =
            (if (baseName.length > 10) baseName.substring(0, 10) else baseName) + "_" + AppUtils.timeFileName() + ".mp4"
        val outputFile = File(videoDir, outputName)

        // With inBitmap set, each decodeFile below writes into resizedBitmap, which is why the
        // encoders read resizedBitmap and not the decode result. This works because every JPEG was
        // saved from that same bitmap and so matches its size.
        val options = BitmapFactory.Options()
        options.inBitmap = resizedBitmap

        if (activity.frameIntervalMs == 111) {
            try {
                // Any failure here, including the null case, is swallowed, so log sink setup never
                // stops encoding.
                // jcodec's addSink throws IllegalStateException("Logger already started") once
                // its logger has started.
                JcodecLogger.addSink(EncoderLogSink())
            } catch (e: Throwable) {
            }
            var out: FileChannelWrapper? = null
            try {
                // The file stream is opened on the IO dispatcher. If opening fails, out stays null
                // and control goes straight to the outer finally.
                out = FileChannelWrapper(withContext(Dispatchers.IO) { FileOutputStream(outputFile).channel })
                // Every frame lasts 1/playbackSpeed seconds. The delay stored in each
                // EncodeFrameInfo is not passed to either encoder.
                val encoder = AndroidSequenceEncoder(out, Rational(activity.playbackSpeed, 1))
                try {
                    for ((index, frame) in generatedFrames.withIndex()) {
                        BitmapFactory.decodeFile(frame.file.absolutePath, options)
                        encoder.encodeImage(resizedBitmap)
                        onProgress()
                        if (index % 60 == 0) {
                            Logger.info("GifToVideoPage", "index[$index] encoded")
                        }
                        if (session.released) {
                            throw CancellationException("user cancelled#3")
                        }
                    }
                } finally {
                    // finish the stream and close its channel; a failure to close the channel is ignored
                    val sequenceEncoder = encoder
                    // If the first decode throws, framesOutput stays false and only a warning is
                    // logged, with nothing finalized.
                    if (sequenceEncoder.framesOutput) {
                        sequenceEncoder.finish()
                    } else {
                        JcodecLogger.warn("No frames output.")
                    }
                    val channel = sequenceEncoder.channel
                    if (channel != null) {
                        try {
                            channel.close()
                        } catch (e: IOException) {
                        }
                    }
                }
            } finally {
                // The wrapper is closed here too, which also covers a failure while constructing
                // the encoder, before the inner finally exists.
                Closeables.closeQuietly(out)
            }
        } else {
            // The non-null assertion relies on the earlier alignment lookup, which already threw
            // if no codec was picked.
            val codecInfo = activity.codecInfo!!
            val supportedColorFormats =
                codecInfo.getCapabilitiesForType("video/avc").colorFormats
            // prefer the flexible YUV420 format, else the first supported YUV420 layout
            val codecColorFormat = if (supportedColorFormats.contains(2135033992)) {
                2135033992
            } else {
                supportedColorFormats.firstOrNull {
                    it == 39 || it == 2130706688 || it == 19 || it == 20 || it == 21
                } ?: 2135033992
            }
            Logger.info(
                "GifToVideoPage",
                "codec:" + codecInfo.name + " colorFormat:" + codecColorFormat
            )

            val format = MediaFormat.createVideoFormat(
                "video/avc",
                alignedWidth,
                alignedHeight
            )
            format.setInteger("color-format", codecColorFormat)
            format.setInteger("frame-rate", activity.playbackSpeed)
            format.setInteger("i-frame-interval", 1)
            val savedProgress = progressRef.element
            // The target is one bit per pixel per frame: 640x480 at 10 fps gives 3,072,000.
            val desiredBitRate = alignedWidth * alignedHeight * activity.playbackSpeed
            // The set drops the duplicate when the desired rate equals 8,000,000, leaving a single
            // attempt. The list follows HashSet iteration order, and each removed entry is one
            // full encoding attempt.
            val pendingBitRates = ArrayList(hashSetOf(desiredBitRate, 8000000))

            // Each pass builds a new codec and muxer and rewrites outputFile. continue@bitRates
            // restarts with the next rate, and the break at the bottom ends after one completed
            // attempt.
            bitRates@ while (pendingBitRates.isNotEmpty()) {
                val bitRateValue = pendingBitRates.removeAt(0)
                Logger.info("GifToVideoPage", "bitRate $bitRateValue used")
                format.setInteger("bitrate", bitRateValue)
                val codec = MediaCodec.createByCodecName(codecInfo.name)
                // The codec and muxer are kept on the session, which is what
                // NorlaVoPage.releaseResources receives on a restart and after encoding.
                session.codec = codec
                codec.configure(format, null, null, 1)
                codec.start()
                val muxer = MediaMuxer(outputFile.absolutePath, 0)
                session.muxer = muxer
                if (session.released) {
                    throw CancellationException("user cancelled#2")
                }

                val pixelCount = alignedWidth * alignedHeight
                val pixels = IntArray(pixelCount)
                // A full Y plane is followed by half as many chroma bytes. For example, 4x2 pixels
                // give Y bytes 0..7 and chroma bytes 8..11.
                val yuv = ByteArray(pixelCount * 3 / 2)
                val bufferInfo = MediaCodec.BufferInfo()
                val lateFrames = HashSet<Int>()
                var trackIndex = 0

                for ((frameIndex, frame) in generatedFrames.withIndex()) {
                    BitmapFactory.decodeFile(frame.file.absolutePath, options)
                    resizedBitmap.getPixels(pixels, 0, alignedWidth, 0, 0, alignedWidth, alignedHeight)

                    // ARGB to YUV420: full Y plane followed by interleaved U/V samples
                    var uvIndex = pixelCount
                    var pixelIndex = 0
                    for (row in 0 until alignedHeight) {
                        for (col in 0 until alignedWidth) {
                            val argb = pixels[pixelIndex]
                            val r = (argb and 0xff0000) shr 16
                            val g = (argb and 0xff00) shr 8
                            val b = argb and 0xff
                            // Weights are scaled by 256, and adding 128 before the shift rounds
                            // the result. Pure white gives Y = ((220*255+128) shr 8) + 16 = 235,
                            // and U and V stay at 128.
                            val y = ((66 * r + 129 * g + 25 * b + 128) shr 8) + 16
                            val u = ((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128
                            val v = ((112 * r - 94 * g - 18 * b + 128) shr 8) + 128
                            yuv[pixelIndex] = y.coerceIn(0, 255).toByte()
                            // Chroma is sampled on even rows at even pixel indices. In the 4x2
                            // example, pixels 0 and 2 of row 0 write U,V to 8,9 and 10,11, and row
                            // 1 writes none.
                            if (row % 2 == 0 && pixelIndex % 2 == 0) {
                                yuv[uvIndex] = u.coerceIn(0, 255).toByte()
                                yuv[uvIndex + 1] = v.coerceIn(0, 255).toByte()
                                uvIndex += 2
                            }
                            pixelIndex++
                        }
                    }

                    // There are up to 200 tries to feed this frame, each waiting up to 0.5 s for
                    // input and 0.5 s for output. Once the frame is queued, only one output result
                    // is handled before the next frame, and the rest is drained at end of stream.
                    // After 200 tries without queuing, the frame is passed over.
                    var attempt = 0
                    var queued = false
                    while (true) {
                        if (attempt < 200) {
                            val inputIndex = if (queued) -1 else codec.dequeueInputBuffer(500000L)
                            if (inputIndex >= 0) {
                                val inputBuffer = codec.getInputBuffer(inputIndex)!!
                                inputBuffer.clear()
                                inputBuffer.put(yuv)
                                // Timestamps follow the list index: at 10 fps, frame 3 gets
                                // 3*1000000/10 + 132 = 300132 us.
                                val presentationTimeUs = frameIndex * 1000000L / activity.playbackSpeed + 132
                                codec.queueInputBuffer(inputIndex, 0, yuv.size, presentationTimeUs, 0)
                                queued = true
                            }
                            val outputIndex = codec.dequeueOutputBuffer(bufferInfo, 500000L)
                            // This branch means no input buffer was free and no output was ready,
                            // so the job waits 100 ms before the next try.
                            if (outputIndex == -1 && !queued) {
                                Logger.logError(
                                    "GifToVideoPage",
                                    "No output available frame:$frameIndex input:$inputIndex rep:$attempt"
                                )
                                delay(100L)
                                // too many stalled frames: retry the whole encoding with the next bit rate
                                if (pendingBitRates.isNotEmpty()) {
                                    // lateFrames counts distinct stalled frames per attempt, so
                                    // repeated stalls on one frame count once. A ninth distinct
                                    // frame restarts the attempt, and the last remaining bit rate
                                    // never restarts.
                                    lateFrames.add(frameIndex)
                                    if (lateFrames.size > 8) {
                                        Logger.info("GifToVideoPage", "reach later frame limit")
                                        // Progress rolls back to where this attempt began and the
                                        // partial file is deleted, so neither reflects the failed
                                        // pass.
                                        progressRef.element = savedProgress
                                        NorlaVoPage.releaseResources(session)
                                        outputFile.delete()
                                        val message = "bitRate " + pendingBitRates[0] + " used"
                                        session.producingActivity.lifecycleScope.launch(Dispatchers.IO) {
                                            Logger.info("GifToVideoPage", message)
                                        }
                                        continue@bitRates
                                    }
                                }
                                attempt++
                                continue
                            }
                            // The muxer can add its track and start only after the codec reports
                            // its output format, so muxer.start happens here and not before the
                            // loop.
                            if (outputIndex == -2) {
                                trackIndex = muxer.addTrack(codec.outputFormat)
                                muxer.start()
                            } else if (outputIndex < 0 && outputIndex != -1) {
                                Logger.logError(
                                    "GifToVideoPage",
                                    "unexpected buffer result during dequeue:$outputIndex"
                                )
                            } else if (outputIndex >= 0 && bufferInfo.size != 0) {
                                val outputBuffer = codec.getOutputBuffer(outputIndex)
                                if (outputBuffer == null) {
                                    Logger.logError(
                                        "GifToVideoPage",
                                        "encoderOutputBuffer $outputIndex was null"
                                    )
                                } else {
                                    outputBuffer.position(bufferInfo.offset)
                                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
                                    muxer.writeSampleData(trackIndex, outputBuffer, bufferInfo)
                                    codec.releaseOutputBuffer(outputIndex, false)
                                }
                            }
                            if (!queued) {
                                attempt++
                                continue
                            }
                        }
                        onProgress()
                        if (frameIndex % 60 == 0) {
                            Logger.info("GifToVideoPage", "index[$frameIndex] encoded")
                        }
                        if (session.released) {
                            throw CancellationException("user cancelled#3")
                        }
                        break
                    }
                }
                // signal end of stream, then drain the encoder until it reports the end
                var eosQueued = false
                var drainAttempt = 0
                // The loop ends when a buffer carries the end-of-stream flag, or after 200
                // dequeues that return no buffer. A format change does not count as a try.
                while (drainAttempt < 200) {
                    if (!eosQueued) {
                        val eosIndex = codec.dequeueInputBuffer(500000L)
                        if (eosIndex >= 0) {
                            // The end-of-stream time sits one frame after the last: 19 frames at
                            // 10 fps give 1900132 us.
                            val eosTimeUs = generatedFrames.size * 1000000L / activity.playbackSpeed + 132
                            codec.queueInputBuffer(eosIndex, 0, 0, eosTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            eosQueued = true
                        }
                    }
                    val outputIndex = codec.dequeueOutputBuffer(bufferInfo, 500000L)
                    if (outputIndex == -2) {
                        trackIndex = muxer.addTrack(codec.outputFormat)
                        muxer.start()
                    } else if (outputIndex >= 0) {
                        val outputBuffer = codec.getOutputBuffer(outputIndex)
                        if (outputBuffer != null && bufferInfo.size != 0) {
                            outputBuffer.position(bufferInfo.offset)
                            outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
                            muxer.writeSampleData(trackIndex, outputBuffer, bufferInfo)
                        }
                        codec.releaseOutputBuffer(outputIndex, false)
                        if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break
                    } else {
                        drainAttempt++
                    }
                }
                break
            }
        }

        // Resources held by the session are released before the MP4 is handed to the media store.
        NorlaVoPage.releaseResources(session)
        val host = session.producingActivity
        val name = outputFile.name
        // From API 29 on, the record goes into the external_primary video collection, and before
        // that into EXTERNAL_CONTENT_URI, with MIME type video/mp4. finishSave receives both the
        // local file and that record.
        val savedFile = GifMediaUtil.finishSave(
            host, outputFile, name,
            GifMediaUtil.insertMediaRecord(
                host,
                if (Build.VERSION.SDK_INT >= 29) MediaStore.Video.Media.getContentUri("external_primary")
                else MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                name, "video/mp4", null
            ),
            GallerySaveVideo
        )
        Logger.info("GifToVideoPage", "timeUsed:" + (System.currentTimeMillis() - startTime))
        // A session released during saving keeps the saved video but leaves the dialog and the
        // result screen untouched.
        if (session.released) {
            return
        }
        // UI work moves to the main thread, and opening the result is handed to
        // resultCallback.runWhenDone rather than done directly.
        scope.launch(Dispatchers.Main) {
            progressDialog.dismiss()
            resultCallback.runWhenDone { session.openResult(savedFile) }
        }
    }
}

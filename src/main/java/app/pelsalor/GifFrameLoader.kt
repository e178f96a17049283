/*
 * Turns the picked media into frame items added to the shared collectedFrames list, counting
 * failures in failedCount. It resolves each uri to a file and sorts the files into images and
 * gifs, then loads the images as async tasks sent through a bounded channel to a consumer job.
 * After that job finishes, it decodes each gif frame by frame into files on disk and feeds those
 * through a second channel in the same way. Each gif's frames are then spliced into
 * collectedFrames after the frames of the media picked before it.
 */
package app.pelsalor

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.util2.ReportUtil
import app.common.StringFormat
import tasks.CpuUtil
import app.dialog.LoadingDialogConfigurer
import app.executor.ExecutorConfig
import app.gif.decoder.GifDecoder
import app.gif.GifLifecycleCallback
import app.imageio.BitmapFiles
import app.render.BitmapRedrawer
import app.render.ScaledBitmapRedrawer
import app.report.reportError
import app.media.Logger
import app.media.MediaKind
import app.media.UriFileStore
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * failedCount and collectedFrames are shared mutable outputs; load writes its results into them
 * rather than returning anything.
 */
class GifFrameLoader(
    private val mediaList: List<PickedMedia>,
    private val controller: GifFramePageController,
    private val failedCount: Ref.IntRef,
    private val collectedFrames: ArrayList<Any>,
    private val hostActivity: GifPelsaLorActivity,
    private val progress: LoadingDialogConfigurer,
    private val pickedList: List<PickedMedia>,
    private val frameIndex: Int
) {

    /**
     * All images are finished before any gif is decoded, because the image consumer job is awaited
     * first.
     */
    suspend fun load(scope: CoroutineScope) {
        val gifFiles = ArrayList<PickFile>()
        val imageFiles = ArrayList<PickFile>()

        for (media in mediaList) {
            val uri = media.uri
            // A null result is skipped here and later counted as a failure through the subtraction
            // below.
            val resolved = UriFileStore.resolveFile(controller.context, uri, media.mimeType)

            if (resolved != null) {
                // Kinds that are neither an image nor a GIF are dropped, so they also count as
                // failures.
                val kind = resolved.second as MediaKind
                val file = resolved.first as File
                if (ExecutorConfig.isImage(kind)) {
                    imageFiles.add(PickFile(uri, null, file))
                } else if (kind == MediaKind.GIF) {
                    gifFiles.add(PickFile(uri, null, file))
                }
            }
        }

        // Example: 5 picked items with 3 images and 1 gif give 1 failure before any loading
        // starts.
        failedCount.element = mediaList.size - imageFiles.size - gifFiles.size
        Logger.logDebug("GifFrmMgrPage", "selected count:${mediaList.size} image:${imageFiles.size} gif:${gifFiles.size}")

        // Number of frames each media item contributes, keyed by its uri
        val savedMap = LinkedHashMap<Uri, Int>()
        // Example: 8 processors give a capacity of 4, while 1 processor gives 0, which is raised
        // to 1.
        val capacity = maxOf(1, CpuUtil.availableProcessors() / 2)
        Logger.logDebug("GifFrmMgrPage", "capacity:$capacity")
        // send suspends while the buffer already holds capacity tasks, so the consumer's pace
        // limits the producer.
        val channel = Channel<Deferred<*>>(capacity)

        // The consumer is launched before any send, so the producer can get past a full buffer.
        val imageJob = scope.launch(Dispatchers.IO) {
            consumeImageResults(imageFiles, channel, collectedFrames, hostActivity, progress)
        }

        for (file in imageFiles) {
            // Every image counts as one frame for the insert offsets of later gifs, even when its
            // dimension check fails.
            savedMap[file.uri] = 1
            Logger.logDebug("GifFrmMgrPage", "handle:$file")
            // A width or height of zero or less is treated as an unreadable image.
            val (width, height) = com.bumptech.glide.c_2.r(file.file)
            if (width > 0 && height > 0) {
                val task = scope.async(Dispatchers.IO) {
                    loadImageFrame(controller, file, width, height, pickedList, frameIndex, failedCount)
                }
                channel.send(task)
            } else {
                Logger.logDebug("GifFrmMgrPage", "invalid dimension:${width}x$height")
                // A task that yields null is still sent, so the number of sent tasks always equals
                // imageFiles.size.
                val task = scope.async { null }
                channel.send(task)
                failedCount.element++
            }
        }
        // Waiting here means the image results are handled before the gif insert indices are
        // computed from savedMap.
        GifFramePageController.awaitJob(imageJob)

        for (file in gifFiles) {
            Logger.logDebug("GifFrmMgrPage", "handle:$file")
            // Only a failed read reaches onFailure; Result.map rethrows an exception thrown by the
            // GifDecoder constructor.
            ReportUtil.readGifDescriptor(file.file)
                .map { GifDecoder(it) }
                .onSuccess { decoder ->
                    val descriptor = decoder.descriptor
                    Logger.logDebug("GifFrmMgrPage", descriptor.toString())
                    descriptor.callback = GifLifecycleCallback(hostActivity.lifecycleScope, descriptor)
                    val frameCount = decoder.frameCount
                    savedMap[file.uri] = frameCount
                    // Example: a 12-frame gif raises totalCount by 11.
                    progress.totalCount += frameCount - 1L
                    val hasAlpha = Ref.BooleanRef()
                    // The listener sets hasAlpha, which decides the file format of every frame
                    // saved below.
                    decoder.alphaListener = AlphaFlagListener(hasAlpha)
                    val canvasWidth = decoder.canvasSize.width
                    val canvasHeight = decoder.canvasSize.height
                    val targetWidth = decoder.targetWidth
                    val targetHeight = decoder.targetHeight
                    // Scaling is only set up when the canvas size differs from the target size.
                    val shouldRedraw = !(canvasWidth == targetWidth && canvasHeight == targetHeight)
                    Logger.logDebug("GifFrmMgrPage", "gif dimension:${canvasWidth}x$canvasHeight shouldRedraw:$shouldRedraw")
                    val redrawer: BitmapRedrawer = if (shouldRedraw) {
                        ScaledBitmapRedrawer(controller.context, canvasWidth, canvasHeight, targetWidth, targetHeight)
                    } else {
                        BitmapRedrawer()
                    }
                    // One canvas is reused for every frame, and each drawFrame call draws into it.
                    val canvas = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
                    val frames = ArrayList<FrameItem>(frameCount)
                    val frameChannel = Channel<Deferred<*>>(capacity)
                    val consumerJob = scope.launch(Dispatchers.IO) {
                        consumeGifFrames(frameCount, frameChannel, frames, hostActivity, progress, collectedFrames)
                    }
                    try {
                        val startTime = System.currentTimeMillis()
                        for (index in 0 until frameCount) {
                            // getOrThrow turns a failed frame into an exception, which abandons
                            // the whole gif in the catch below.
                            decoder.drawFrame(index, canvas).getOrThrow()
                            val output = redrawer.redraw(canvas)
                            // The load start time plus the frame index gives each frame of this
                            // gif its own file name.
                            val baseName = "${startTime}_$index"
                            val outFile: File
                            // Frames with transparency are kept as PNG, others as JPEG
                            if (!hasAlpha.element) {
                                outFile = File(hostActivity.framesDir, "$baseName.jpg")
                                BitmapFiles.saveJpeg(output, outFile)
                            } else {
                                outFile = File(hostActivity.framesDir, "$baseName.png")
                                BitmapFiles.savePng(output, outFile)
                            }
                            // Each output is released right after it is saved, before the next
                            // frame is drawn.
                            redrawer.release(output)
                            val task = scope.async(Dispatchers.IO) {
                                saveGifFrame(controller, outFile, targetWidth, targetHeight, pickedList, frameIndex, decoder, index, file, frameCount)
                            }
                            frameChannel.send(task)
                        }
                        // frames can only be read after the consumer finishes; if it is empty,
                        // last() throws and the catch handles it.
                        GifFramePageController.awaitJob(consumerJob)

                        val last = frames.last()
                        Logger.logDebug("GifFrmMgrPage", "adjust last delay origin:${last.info.delay} ${last.file.name}")
                        // Example: a last-frame delay of 200 becomes 90, while a delay of 50 is
                        // kept.
                        if (last.info.delay > 90L) {
                            last.info.delay = 90L
                        }
                        last.isLast = true
                        frames.first().isFirst = true

                        // Insert after the frames of all media picked before this gif
                        var insertIndex = 0
                        // Example: an image and a 10-frame gif picked before this gif give
                        // insertIndex 11; items without a savedMap entry add nothing.
                        for (media in mediaList) {
                            val uri = media.uri
                            if (uri == file.uri) {
                                break
                            }
                            val count = savedMap[uri]
                            if (count != null) {
                                insertIndex += count
                            }
                        }
                        Logger.logDebug("GifFrmMgrPage", "pending sequence index:$insertIndex")
                        collectedFrames.addAll(insertIndex, frames)
                    } catch (e: Throwable) {
                        // Cancelling stops the consumer so it does not wait on frameChannel for
                        // frames that will never be sent.
                        failedCount.element++
                        consumerJob.cancel()
                        Logger.logError("GifFrmMgrPage", "loop gif frame failed", e)
                        // Clearing the flag means each controller reports only its first failure.
                        if (controller.canReportError) {
                            controller.canReportError = false
                            val message = "loop gif frame failed:${e.message}"
                            GlobalScope.launch(StringFormat.contextOf(4, Dispatchers.IO)) {
                                reportError(message, e, null)
                            }
                        }
                    }
                }
                .onFailure { e ->
                    Logger.logWarning("GifFrmMgrPage", "parse gif failed", e)
                    // A gif that cannot be parsed counts as one failure, whatever its frame count.
                    failedCount.element++
                }
        }
    }
}

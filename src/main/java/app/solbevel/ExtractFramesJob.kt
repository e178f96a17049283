/*
 * Extracts every frame of the picked GIF to image files and records them on the activity for later
 * playback. The GIF is parsed and decoded, and each frame is copied into one reused bitmap and
 * rescaled by a FrameBuilder when sizes differ. It is then saved as PNG or JPEG into a freshly
 * emptied folder and appended to activity.frames as an ExtFrameInfo. UI work is posted to the Main
 * dispatcher through the activity's lifecycleScope, while the loop runs in the context that
 * invokes it. On completion the descriptor's loads and raw data are dropped before
 * session.applyFile receives it.
 */
package app.solbevel

import android.graphics.Bitmap
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity
import app.gif.decoder.GifPreloader
import app.gif.decoder.GifFrameDecoder
import gif.parse.GifDescriptor
import app.utils.BitmapSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.Logger
import app.common.StringFormat
import app.util2.AppUtils
import app.util2.ReportUtil
import java.io.File

internal class ExtractFramesJob(
    private val pickFile: PickFile,
    private val activity: BaseExtractFramesActivity,
    private val session: BaseGifSession,
    private val presentView: GifPresentView,
    private val startTime: Long
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // BaseGifSession.extractFrames launches this as the coroutine body.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // getOrThrow lets a parse failure escape run before any folder is created or cleared.
        val gifDescriptor = ReportUtil.parseGif(this.pickFile.tempFile).getOrThrow()
        gifDescriptor.graphicControl = GifPreloader(this.activity.lifecycleScope, gifDescriptor)
        val decoder = GifFrameDecoder(gifDescriptor)
        decoder.decoderState = FrameDecodeListener(this.presentView, this.activity)
        val rootDir = File(this.activity.getExternalFilesDir(null), "frmext")
        rootDir.mkdir()
        // The folder name comes from ReportUtil.hash of the picked file's resolved path, under the
        // frmext directory of the app's external files.
        val frameDir = File(rootDir, ReportUtil.hash(this.pickFile.resolvePath(this.session.activity)).toString())
        val folderMessage = "extract frame folder:$frameDir"
        Logger.logger
        AppUtils.logInfo("FrmExtCtrl", folderMessage)
        // Deleting and recreating the folder leaves it holding only the frames this run writes.
        frameDir.deleteRecursively()
        frameDir.mkdir()
        // saveFrame writes into activity.tempFile, so it must be set before the frame loop starts.
        this.activity.tempFile = frameDir
        val requiredCount = this.session.getFrameCount()
        val frameCount = decoder.frameCount
        // With fewer decoded frames than the session requires, for example 2 frames against a
        // requirement of 3, InsufficientFramesJob runs on Main and nothing is saved.
        if (frameCount < requiredCount) {
            this.activity.lifecycleScope.launch(Dispatchers.Main) {
                InsufficientFramesJob(activity).run()
            }
            return
        }
        this.activity.hideLoading()
        this.activity.lifecycleScope.launch(Dispatchers.Main) {
            ProgressInitJob(presentView, frameCount).run()
        }
        // Reserves room for the frameCount entries that saveFrame appends one per index.
        this.activity.frames.ensureCapacity(frameCount)
        val dimensions = decoder.dimensions
        val srcWidth = dimensions.width
        val srcHeight = dimensions.height
        val gifWidth = decoder.width
        val gifHeight = decoder.height
        // frames are scaled only when the output size differs from the source size
        val shouldRedraw = !(srcWidth == gifWidth && srcHeight == gifHeight)
        val dimensionMessage = "gif dimension:${srcWidth}x$srcHeight shouldRedraw:$shouldRedraw"
        AppUtils.logInfo("FrmExtCtrl", dimensionMessage)
        val frameBuilder: FrameBuilder = if (shouldRedraw) {
            DimensionItem(
                this.session.activity,
                srcWidth,
                srcHeight,
                gifWidth,
                gifHeight
            )
        } else {
            FrameBuilder()
        }
        this.activity.lifecycleScope.launch(Dispatchers.Main) {
            OutputSizeJob(session, gifWidth, gifHeight).run()
        }
        // This single source-sized bitmap is overwritten by copyFrame for each index, so each
        // built frame is saved and recycled before the next copy.
        val bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        for (index in 0 until frameCount) {
            decoder.copyFrame(index, bitmap).getOrThrow()
            val frameBitmap = frameBuilder.build(bitmap)
            this.saveFrame(index, frameBitmap, decoder, gifDescriptor, frameCount)
            frameBuilder.recycle(frameBitmap)
            // busy is checked after each saved frame; when set, run returns at once and skips
            // every finishing step below, keeping the frames saved so far.
            if (this.session.busy) {
                return
            }
        }
        val finishMessage = "extract frames finish, count:${this.activity.frames.size}"
        Logger.logger
        AppUtils.logInfo("FrmExtCtrl", finishMessage)
        val target = this.session.activity
        target.gifWidth = gifWidth
        target.gifHeight = gifHeight
        // Pending loads are cancelled and the file and per-frame raw data cleared so the
        // descriptor handed to applyFile no longer holds the source bytes.
        gifDescriptor.graphicControl.cancelLoads()
        gifDescriptor.file = null
        for (frame in gifDescriptor.frames) {
            frame.rawData = null
        }
        this.session.applyFile(gifDescriptor, this.pickFile)
        this.presentView.setOnResumeEvent(ShouldBlockResumeRef(this.activity))
        this.activity.frameController = null
        // startTime must come from the SystemClock.uptimeMillis clock for this elapsed time to be
        // meaningful.
        val timeMessage = "timeUsed:" + (SystemClock.uptimeMillis() - this.startTime)
        AppUtils.logInfo("FrmExtCtrl", timeMessage)
    }

    /**
     * Names the file with StringFormat.indexName, picks PNG or JPEG by activity.isPng, records the
     * frame's delay and disposal, and posts a progress update for index out of total.
     */
    private fun saveFrame(
        index: Int,
        bitmap: Bitmap,
        decoder: GifFrameDecoder,
        gifDescriptor: GifDescriptor,
        total: Int
    ) {
        val name = StringFormat.indexName(index.toString())
        val file = if (this.activity.isPng) {
            File(this.activity.tempFile, "$name.png").apply {
                BitmapSaver.savePng(bitmap, this)
            }
        } else {
            File(this.activity.tempFile, "$name.jpg").apply {
                BitmapSaver.saveJpeg(bitmap, this)
            }
        }
        // Entries are appended in loop order, one per saved index.
        this.activity.frames.add(ExtFrameInfo(file, decoder.getFrameDelay(index), gifDescriptor.getDisposal(index)))
        this.activity.lifecycleScope.launch(Dispatchers.Main) {
            ProgressUpdateJob(presentView, index, total).run()
        }
        // Logs only every 60th frame: indexes 0, 60, 120 and so on.
        if (index % 60 == 0) {
            val message = "index[$index] saved"
            Logger.logger
            AppUtils.logInfo("FrmExtCtrl", message)
        }
    }
}

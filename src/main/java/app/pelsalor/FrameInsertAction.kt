package app.pelsalor

import app.dialog.LoadingDialogConfigurer
import app.media.Logger
import app.solbevel.ExtFrameInfo
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * IO part of [GifFramePageController.insertFrames]: composes every picked picture onto the canvas
 * (as [PickFileProcessTask] does for one pick) and collects the new frames in [accepted]. Items
 * that are not pictures, or whose composing fails, are counted in [ignored]. The adapter list
 * [items] is only read here; the caller inserts [accepted] into it afterwards.
 */
class FrameInsertAction(
    private val frames: List<AppendItem>,
    private val page: GifFramePageController,
    private val ignored: Ref.IntRef,
    private val accepted: ArrayList<AppendItem>,
    private val activity: GifPelsaLorActivity,
    private val progress: LoadingDialogConfigurer,
    private val items: List<AppendItem>,
    private val insertingPosition: Int,
) {
    suspend operator fun invoke() {
        // Transparent canvases show the nearest visible original frame before the insert position
        // underneath each inserted picture.
        val lastFile = GifFramePageController.findLastFrameFile(insertingPosition, items)
        var done = 0L
        for (item in frames) {
            if (item is AppendFrame) {
                try {
                    val outFile = page.saveComposedFrame(
                        item.file,
                        item.width,
                        item.height,
                        page.tipId,
                        page.tweakMode,
                        lastFile
                    )
                    accepted.add(
                        AppendFrame(
                            ExtFrameInfo(outFile, page.frameIntervalMs, 1),
                            item.file,
                            item.width,
                            item.height,
                            page.tipId,
                            page.tweakMode,
                            true
                        )
                    )
                } catch (e: Exception) {
                    Logger.logErrorArgs("GifFrmMgrPage", "insert frame failed:${item.file}", e)
                    ignored.element++
                }
            } else {
                ignored.element++
            }
            done++
            val current = done
            // The dialog's views belong to the main thread.
            withContext(Dispatchers.Main) { progress.updateProgress(current) }
        }
        Logger.d(
            "GifFrmMgrPage",
            "insert composed:${accepted.size} ignored:${ignored.element} frames:${activity.frames.size}"
        )
    }
}

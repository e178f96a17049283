package app.pelsalor

import android.graphics.BitmapFactory
import app.media.Logger
import app.solbevel.ExtFrameInfo
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Inserts the pictures picked for the frame management page at the controller's insert position:
 * each picked file becomes an [AppendFrame] of its own size, then
 * [GifFramePageController.insertFrames] composes and inserts them. The insert position is spent
 * afterwards (reset to -1), whatever the outcome.
 */
class InsertPickedMediaTask(
    private val page: GifFramePageController,
    private val medias: List<PickedMedia>,
    // Completion slot of the compiled coroutine form; the launching job supplies its own.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val position = page.insertPosition
        try {
            val frames = withContext(Dispatchers.IO) { medias.map { toFrame(it) } }
            GifFramePageController.insertFrames(page, page.activity, frames, position)
        } finally {
            page.insertPosition = -1
        }
    }

    // Reads only the picture's bounds; a file that does not decode gets 0x0 and fails composing.
    private fun toFrame(media: PickedMedia): AppendItem {
        val file = File(media.path)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        Logger.d("GifFrmMgrPage", "picked:${file} ${options.outWidth}x${options.outHeight}")
        return AppendFrame(
            ExtFrameInfo(file, page.frameIntervalMs, 1),
            file,
            options.outWidth,
            options.outHeight,
            page.tipId,
            page.tweakMode,
            true
        )
    }
}

/*
 * Turns picked media into PictureInfo entries by resolving each item to a local file. It keeps
 * only items whose kind is an image and whose measured width and height are both positive. Each
 * item bumps exactly one of the two shared counters, so valid plus invalid always equals
 * items.size. After the loop, the kept list goes to MessagePool.runPipeline with the scope and
 * loading handler, and that same list is returned.
 */
package app.quateto.pick

import app.dialog.LoadingDialogConfigurer
import app.pipeline.MessagePool
import app.media.Closeables
import app.media.MediaKind

import app.media.UriFileStore
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class CollectMediaSizesCoroutine(
    private val scope: CoroutineScope,
    private val items: List<PickedMedia>,
    private val state: FrameInserter,
    private val validCountRef: Ref.IntRef,
    private val invalidCountRef: Ref.IntRef,
    private val handler: LoadingDialogConfigurer
) {
    fun collect(): ArrayList<PictureInfo> {
        val result = ArrayList<PictureInfo>()
        for (item in items) {
            val resolved = UriFileStore.resolveFile(state.activity, item.uri, item.path)
            // A null from resolveFile means the item could not be mapped to a file, and it is
            // counted as invalid.
            val picture = if (resolved != null) {
                val kind = resolved.second as MediaKind
                if (MediaKind.isImage(kind)) {
                    val file = resolved.first as File
                    val dims = com.bumptech.glide.c_2.r(file)
                    val w = (dims.first as Number).toInt()
                    val h = (dims.second as Number).toInt()
                    // A zero or negative dimension, such as 0x480, counts as invalid instead of
                    // producing a size entry.
                    if (w > 0 && h > 0) {
                        validCountRef.element++
                        val size = Closeables.aspectSize(w, h)
                        PictureInfo(file, size, w, h)
                    } else {
                        invalidCountRef.element++
                        null
                    }
                } else {
                    invalidCountRef.element++
                    null
                }
            } else {
                invalidCountRef.element++
                null
            }
            // Only accepted pictures are added, so the result keeps the order of items with the
            // rejected ones left out.
            if (picture != null) {
                result.add(picture)
            }
        }
        MessagePool.runPipeline(scope, state.activity, handler, result)
        return result
    }
}

/*
 * Imports one picked media item into the concat screen: non-GIF files and GIFs that fail to decode
 * only bump the shared counter, while each decoded GIF becomes a page added to the target
 * activity's loadedItems. Each success also grows the target canvas to the largest scaled size
 * seen and records the GIF's aspect ratio, either as a new entry or by counting it into an
 * existing one.
 */
package app.beltalor

import app.aspect2.AspectRatio
import com.synonex.videoinspector.concat.BeltaLorActivity
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia
import app.gif.decoder.GifFrameDecoder
import kotlin.jvm.internal.Ref
import kotlin.math.max
import app.media.Closeables
import app.media.Logger
import app.media.MediaKind
import app.media.UriFileStore
import app.util2.AppUtils
import app.util2.ReportUtil

class ConcatImportJob(
    private val activity: BeltaLorActivity,
    private val media: PickedMedia,
    private val counter: Ref.IntRef,
    private val targetActivity: BeltaLorActivity
) {
    suspend fun importMedia() {
        val persistedUris = UriFileStore.uriToFile

        // An unresolvable uri returns without touching the counter.
        val pickedFilePair = UriFileStore.resolveFile(activity, media.uri, media.path) ?: return

        val pickedFile = pickedFilePair.first as java.io.File
        val type = pickedFilePair.second
        if (type != MediaKind.GIF) {
            counter.element++
            return
        }

        val result = ReportUtil.decodeGif(pickedFile)
        result.onSuccess { descriptor ->
            val msg = descriptor.toString()
            AppUtils.logInfo("BeltaLorPage", msg)
            descriptor.graphicControl = TailPreloader(activity, descriptor)
            BeltaLorAlignPage(descriptor, GifFrameDecoder(descriptor), activity).apply {
                // Canvas size only grows: 320x240 then 200x400 leaves 320x400.
                targetActivity.canvasWidth = max(descriptor.scaledWidth, targetActivity.canvasWidth)
                targetActivity.canvasHeight = max(descriptor.scaledHeight, targetActivity.canvasHeight)
                val aspect = Closeables.aspectSize(descriptor.scaledWidth, descriptor.scaledHeight)
                // Ratios are matched by aspect size, so same-shaped GIFs share one entry.
                val contain = targetActivity.aspectRatios.find { it.size == aspect }
                if (contain == null) {
                    val newItem = AspectRatio(aspect, false).apply {
                        updateMinDimension(
                            descriptor.scaledWidth,
                            descriptor.scaledHeight
                        )
                    }
                    targetActivity.aspectRatios.add(newItem)
                } else {
                    // An existing entry counts one more picture.
                    contain.picCount += 1
                    contain.updateMinDimension(descriptor.scaledWidth, descriptor.scaledHeight)
                }
                targetActivity.loadedItems.add(this)
            }
        }
        // The failure path is logged and counted like a skipped non-GIF.
        val ex = result.exceptionOrNull()
        if (ex != null) {
            Logger.logErrorArgs("BeltaLorPage", "handle gif failed", ex)
            counter.element++
        }
    }
}

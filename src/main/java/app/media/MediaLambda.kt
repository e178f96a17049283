/*
 * One callback class with two shapes, chosen by kind. Kind 0 saves an image file to the gallery
 * through GifMediaUtil.insertImage, using payload as the type string in both the call and the log
 * text. Kind 1 answers a grid span-size query for the MultiItemTypeAdapter held in payload. Any
 * other kind throws IllegalArgumentException.
 */
package app.media

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import app.common.StringFormat
import app.crash.CrashReportLauncher
import app.util2.AppUtils
import com.lxj.easyadapter.MultiItemTypeAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MediaLambda(
    private val kind: Int,
    private val payload: Any
) : (Any?, Any?, Any?) -> Any? {

    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                // These casts run before the try block, so wrong argument types throw to the
                // caller rather than being logged.
                val context = first as Context
                val mediaPath = second as File
                val str = third as String
                try {
                    val uri = GifMediaUtil.insertImage(
                        context,
                        payload as String,
                        mediaPath.absolutePath,
                        mediaPath.nameWithoutExtension,
                        str
                    )
                    AppUtils.logInfo("ArtWorkUtils", "save $payload gallery:$uri")
                } catch (e: Exception) {
                    Logger.error("ArtWorkUtils", "save $payload gallery error", e)
                    val message = "save $payload gallery error:${e.message}"
                    // The crash report runs on a GlobalScope coroutine, so invoke returns Unit
                    // without waiting and the report is not tied to any lifecycle.
                    GlobalScope.launch(StringFormat.contextOf(4, Dispatchers.IO)) { CrashReportLauncher(message, e, null).launch() }
                }
                return Unit
            }
            1 -> {
                // Header and footer rows span the whole grid
                val gridLayoutManager = first as GridLayoutManager
                val spanSizeLookup = second as GridLayoutManager.SpanSizeLookup
                // third is the adapter position being measured.
                val i = (third as Number).toInt()
                val adapter = payload as MultiItemTypeAdapter<*>
                val itemViewType = adapter.getItemViewType(i)
                // In a 3-column grid, a position whose view type has an entry in adapter.b or
                // adapter.c gets span 3. Every other position gets whatever the wrapped lookup
                // returns.
                return when {
                    adapter.b[itemViewType] != null -> gridLayoutManager.spanCount
                    adapter.c[itemViewType] != null -> gridLayoutManager.spanCount
                    else -> spanSizeLookup.getSpanSize(i)
                }
            }
            // Kinds 2 and above are library code; they stay out of the build
            // (MediaLambdaLibraryKinds.kt). No caller constructs them.
            else -> throw IllegalArgumentException("MediaLambda kind $kind is not built")
        }
    }
}

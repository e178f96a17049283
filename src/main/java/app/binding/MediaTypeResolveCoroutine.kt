/*
 * For each picked media item, sets its kind from the content Uri, or from the file at its path
 * when that gives null, and numbers its position from a counter that the caller owns. Because the
 * counter is a shared Ref.IntRef, it ends as the next free position.
 */
package app.binding

import androidx.fragment.app.FragmentActivity
import app.media.Closeables
import com.synonex.videoinspector.photopick.internal.entity.MediaItem
import com.synonex.videoinspector.photopick.internal.entity.MediaItemOnPicked
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.jvm.internal.Ref

class MediaTypeResolveCoroutine(
    private val items: List<MediaItem>,
    private val activity: FragmentActivity,
    private val index: Ref.IntRef
) {
    suspend fun run(scope: CoroutineScope) {
        items.forEach { mItem ->
            val curItem = mItem as MediaItemOnPicked
            val picked = curItem.picked
            val uri = picked.uri
            var kind = Closeables.kindOfUri(activity, uri)
            if (kind == null) {
                kind = Closeables.kindOfFile(File(picked.path))
            }
            curItem.kind = kind
            // This is a post-increment: with index at 3, this item gets position 3 and index moves
            // to 4.
            mItem.position = (index.element++).toLong()
        }
    }
}

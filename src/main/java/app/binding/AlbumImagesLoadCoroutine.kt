package app.binding

import com.synonex.videoinspector.photopick.internal.entity.Album
import com.synonex.videoinspector.photopick.ui.YImageMainActivity
import com.synonex.videoinspector.photopick.ui.YImageMainFragment
import com.synonex.videoinspector.photopick.ui.adapter.ImageListAdapter
import kotlinx.coroutines.delay

/**
 * Resets the adapter's page state, waits 125ms, then loads the album into the fragment.
 */
class AlbumImagesLoadCoroutine(
    private val adapter: ImageListAdapter,
    private val fragment: YImageMainFragment,
    private val albumId: Album,
    private val activity: YImageMainActivity
) {
    suspend operator fun invoke() {
        val pageState = adapter.thumbnailLoader.cache.memory
        // The page state is reset first so the new album starts at offset 0 instead of adding to
        // the previous album's items.
        pageState.size = 0
        pageState.map.clear()
        delay(125)
        // album is assigned before loadMedia runs.
        fragment.album = albumId
        fragment.loadMedia(albumId, activity)
    }
}

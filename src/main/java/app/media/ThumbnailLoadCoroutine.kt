/*
 * Binds a thumbnail to an ImageView and guards against view recycling: the view's tag must still
 * equal bitmapKey both before and after the background load, otherwise the result is dropped. A
 * cache hit is shown right away; a miss shows a placeholder, takes a lowPool permit, waits in
 * preparePlaceholder, then runs ThumbnailLoadTask on Dispatchers.IO and returns to the caller's
 * dispatcher before touching the view.
 */
package app.media

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.synonex.videoinspector.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Launch block of ThumbnailLoader.loadInto (the trailing continuation argument is not used): shows
 * the cached thumbnail of the key, or loads it on IO under the low-priority permits.
 */
class ThumbnailLoadCoroutine(
    private val loader: ThumbnailLoader,
    private val bitmapKey: Long,
    private val view: ImageView,
    private val uri: Uri,
    private val needsFlag: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val thumbLoader = loader
        val rawBitmap = thumbLoader.cache.memory.get(bitmapKey) as Bitmap?
        val albums: Bitmap? = rawBitmap?.takeUnless { it.isRecycled }
        val imageView = this.view

        if (albums != null) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setImageBitmap(albums)
        } else {
            // The placeholder drawable is centered without scaling, and CENTER_CROP is restored
            // only when a real bitmap arrives.
            imageView.scaleType = ImageView.ScaleType.CENTER
            imageView.setImageResource(R.drawable.ly)
            val pool = thumbLoader.lowPool
            // The permit is released in finally, so the early return, a failed load or
            // cancellation all still give it back.
            pool.acquire()
            try {
                // This may suspend; in ThumbnailLoader2 it waits until the view size is known.
                thumbLoader.preparePlaceholder(imageView)
                // The view may have been rebound to another item meanwhile
                if (imageView.tag != this.bitmapKey) {
                    return
                }
                @Suppress("UNCHECKED_CAST")
                val loaded = withContext(
                    Dispatchers.IO,
                    ThumbnailLoadTask(thumbLoader, uri, bitmapKey, needsFlag, null) as suspend CoroutineScope.() -> Bitmap?
                )
                // Example: the view was tagged 42 when loading began but was rebound to 57 during
                // the IO work; this check fails, so the bitmap for 42 is not shown.
                if (imageView.tag == this.bitmapKey) {
                    if (loaded != null) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        imageView.setImageBitmap(loaded)
                    } else {
                        imageView.scaleType = ImageView.ScaleType.CENTER
                        imageView.setImageResource(R.drawable.ly)
                        // After a failed load, the view no longer carries this key.
                        imageView.tag = null
                    }
                }
            } finally {
                pool.release()
            }
        }
    }
}

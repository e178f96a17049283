/*
 * A ThumbnailLoader that sizes thumbnails to the measured ImageView. preparePlaceholder records
 * the first laid-out view's size into viewSize once, under sizeLock, and loadThumbnail passes
 * viewSize to androidx.transition.a_2.f together with the activity and uri. The id and flag
 * arguments are not used here.
 */
package app.media

import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.util2.AppUtils
import app.adview.OnLayoutChangeTask
import com.synonex.videoinspector.base.BaseActivityKt
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.sync.Mutex

class ThumbnailLoader2(private val activity: BaseActivityKt) : ThumbnailLoader(activity) {

    /**
     * Here 0x0 means "not measured yet". Once set, the size is shared by every view this loader
     * serves.
     */
    var viewSize: Size = Size(0, 0)
    val sizeLock: Mutex = Mutex()

    override fun loadThumbnail(uri: Uri, id: Long, flag: Boolean): Bitmap? {
        return androidx.transition.a_2.f(this.activity, uri, this.viewSize)
    }

    // Waits until the view has been laid out so that its size is known
    override suspend fun preparePlaceholder(view: ImageView) {
        // This fast path skips the lock once both dimensions are known.
        if (viewSize.width > 0) {
            if (viewSize.height > 0) {
                return
            }
        }

        sizeLock.lock()
        try {
            // The size is checked again under the lock, because another coroutine may have
            // measured a view while this one waited.
            if (viewSize.width <= 0 || viewSize.height <= 0) {
                suspendCoroutine<Any?> { cont ->
                    if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
                        // The continuation is handed to the layout listener together with this
                        // loader, and is resumed from there later.
                        view.addOnLayoutChangeListener(OnLayoutChangeTask(7, this, cont))
                        return@suspendCoroutine
                    }

                    // Example: a 320x180 view stores Size(320, 180), and every later call returns
                    // at the fast path above.
                    viewSize = Size(view.width, view.height)
                    AppUtils.logInfo("ThumbnailLoader", "view dimension:" + this.viewSize.toString())
                    cont.resume(null)
                }
            }
        } finally {
            sizeLock.unlock()
        }
    }
}

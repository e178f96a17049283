package app.gif2

import android.view.View
import androidx.core.content.ContextCompat
import com.synonex.videoinspector.gif.GifResultActivity
import app.fentador.PermissionCallback
import permrequest.PermissionOutcome
import permrequest.PermissionSpec
import storage.StoragePermissions
import app.media.Logger
import util.Support

/**
 * Click actions of the GIF export: 0 exports directly, any other value first checks the storage permissions.
 */
class GifPermissionClickHandler(
    @JvmField val activity: GifResultActivity,
    @JvmField val handler: GalleryExportController,
    @JvmField val kind: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                // Taps blocked by the click guard are ignored.
                if (activity.clickGuard.blocked()) return
                GalleryExportController.exportGif(handler, activity)
                return
            }

            else -> {
                if (activity.clickGuard.blocked()) return
                Logger.log("GifExptGalyCtrl", "start to check&acquire perm")
                val host = handler.activity
                val callback = PermissionCallback(2, handler, activity)
                val permissions = StoragePermissions.REQUIRED
                // Only the first two entries are checked, but the request carries the whole array.
                for (i in 0 until 2) {
                    // Any result other than 0 (granted) triggers one request covering all
                    // permissions, then returns.
                    if (ContextCompat.checkSelfPermission(host, permissions[i]) != 0) {
                        Support.requestPermissions(host, PermissionSpec(permissions), PermissionOutcome(callback, 0), PermissionOutcome(callback, 1))
                        callback.onRequested()
                        return
                    }
                }
                // Reached only when both checked permissions are already granted, so no prompt is
                // shown.
                callback.onResult(true)
            }
        }
    }
}

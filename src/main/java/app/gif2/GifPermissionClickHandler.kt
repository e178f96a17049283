package app.gif2

import android.view.View
import androidx.core.content.ContextCompat
import com.synonex.videoinspector.gif.GifResultActivity
import app.fentador.PermissionCallback
import permission.PermissionRequest
import permission.PermissionUtil
import app.media.Logger
import com.bumptech.glide.e_2

/**
 * Click actions of the GIF export: 0 exports directly, any other value first checks the storage permissions.
 */
class GifPermissionClickHandler(
    @JvmField val activity: GifResultActivity,
    @JvmField val handler: GifExportController,
    @JvmField val kind: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                // Taps blocked by the click guard are ignored.
                if (activity.clickGuard.isDoubleClick()) return
                GifExportController.startExport(handler, activity)
                return
            }

            else -> {
                if (activity.clickGuard.isDoubleClick()) return
                Logger.logInfo("GifExptGalyCtrl", "start to check&acquire perm")
                val host = handler.activity
                val callback = PermissionCallback(2, handler, activity)
                val permissions = PermissionUtil.REQUIRED_PERMISSIONS
                // Only the first two entries are checked, but the request carries the whole array.
                for (i in 0 until 2) {
                    // Any result other than 0 (granted) triggers one request covering all
                    // permissions, then returns.
                    if (ContextCompat.checkSelfPermission(host, permissions[i]) != 0) {
                        // e_2.j asks for the whole array and tells the callback (H once asked, G with the answer).
                        e_2.j(host, callback, PermissionRequest(permissions))
                        return
                    }
                }
                // Reached only when both checked permissions are already granted, so no prompt is
                // shown.
                callback.G(true)
            }
        }
    }
}

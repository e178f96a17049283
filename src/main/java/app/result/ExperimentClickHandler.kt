/*
 * Picks the click action by id, each dropping double clicks via clickGuard: id 0 starts the export
 * through ExportController, and any other id checks the required permissions on the controller's
 * activity, then either passes true to G on a PermissionCallback or asks for them.
 */
package app.result

import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.synonex.videoinspector.video.result.VideoResultActivity
import app.fentador.PermissionCallback
import app.media.Logger
import permission.PermissionUtil
import app.util.PermissionUtils
import permission.FlagSetter
import permission.PermissionRequest

class ExperimentClickHandler(val activity: VideoResultActivity, val controller: ExportController, val id: Int) : Function1<View, Unit> {
    override fun invoke(view: View) = onClick(view)

    fun onClick(view: View) {
        when (id) {
            0 -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                ExportController.startExport(controller, activity)
                return
            }

            else -> {
                if (activity.clickGuard.isDoubleClick()) {
                    return
                }
                Logger.logInfo("ExptGalyCtrl", "start to check&acquire perm")
                val hostActivity = controller.activity
                var requestedPermissions = PermissionCallback(3, controller, activity)
                var permArray = PermissionUtil.REQUIRED_PERMISSIONS
                var permGranted = true
                // One permission that is not granted is enough to force the request; an empty
                // REQUIRED_PERMISSIONS array counts as granted.
                for (permission in permArray) {
                    if (ContextCompat.checkSelfPermission(hostActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                        permGranted = false
                    }
                }
                if (permGranted) {
                    requestedPermissions.G(true)
                } else {
                    // The same PermissionCallback is wrapped in two FlagSetter objects, flags 0
                    // and 1, and H is called once requestPermissions returns.
                    PermissionUtils.requestPermissions(hostActivity, PermissionRequest(permArray), FlagSetter(requestedPermissions, 0), FlagSetter(requestedPermissions, 1))
                    requestedPermissions.H()
                }
                return
            }
        }
    }
}

/*
 * Handles a permission result and runs onGranted at most once for each shared flag. Results that
 * arrive after the activity is destroyed, or after the flag is set, return true without doing
 * anything. Otherwise it logs the outcome and counts the request as satisfied if every permission
 * from the provider is in the granted list, even when allGranted is false. On Android 14 and
 * later, a partial media grant records timestamps for the requested image or video permissions.
 * After that, the flag is set and the callback runs.
 */
package permission

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import app.init.AdSdkInitializer
import app.prefs.AppSettings
import app.util2.isActivityDestroyed
import app.util2.logInfo
import app.util2.toLogString
import kotlin.jvm.internal.Ref
import permissionresult.PermissionResultCallback

internal class PermissionResultHandler(
    private val activity: AppCompatActivity,
    private val requestedFlag: Ref.BooleanRef,
    private val permissions: PermissionProvider,
    private val mediaPermissions: List<String>,
    private val onGranted: () -> Unit
) : PermissionResultCallback {
    override fun onResult(allGranted: Boolean, granted: ArrayList<String>, denied: List<String>): Boolean {
        if (activity.isActivityDestroyed()) return true
        if (requestedFlag.element) return true
        "all:$allGranted granted:${granted.toLogString()} denied:${denied.toLogString()}".also { logInfo("IPermissionConst", it) }
        AdSdkInitializer.logger.onActivityStart(activity)
        val hasAllRequired = allGranted || permissions.permissions().all { granted.any { it1 -> it1 == it } }
        // When required permissions are missing, it returns false and leaves the flag unset, so
        // onGranted does not run.
        if (!hasAllRequired) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (granted.any { it == "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" }) {
                if (mediaPermissions.any { it == "android.permission.READ_MEDIA_IMAGES" }) AppSettings.prefsStore.putLong(System.currentTimeMillis(), "has_acquire_images_permission")
                if (mediaPermissions.any { it == "android.permission.READ_MEDIA_VIDEO" }) AppSettings.prefsStore.putLong(System.currentTimeMillis(), "has_acquire_video_permission")
            }
        }
        requestedFlag.element = true
        onGranted()
        return true
    }
}

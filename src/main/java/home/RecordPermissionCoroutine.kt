package home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.home.ScreenRecordController
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Runs on later resumes of the home screen. A camera-to-GIF take that is still pending (the user
 * left for the permission settings instead of answering the request) goes on once every
 * permission it needs has been granted meanwhile.
 */
class RecordPermissionCoroutine(
    private val controller: ScreenRecordController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (controller.pendingTake == null) {
            return
        }
        // The same set FeatureClickListener asks for: CAMERA alone from API 29, storage too before.
        val perms = if (Build.VERSION.SDK_INT >= 29) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        val activity = controller.activity
        val granted = perms.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (!granted) {
            AppUtils.logInfo("HomeFeatureCtrl", "take video permission still missing")
            return
        }
        // Launching the camera needs the main thread.
        withContext(Dispatchers.Main) {
            controller.startTakeVideo()
        }
    }
}

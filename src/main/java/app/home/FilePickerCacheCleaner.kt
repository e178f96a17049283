/*
 * Waits one second and then, only if the host activity is the task root, deletes the app files
 * folder and empties UriFileStore.uriToFile, logging the folder's size both raw and formatted.
 */
package app.home

import app.media.UriFileStore
import app.media.deleteDir
import app.media.folderSize
import app.util2.AppUtils
import app.util2.FormatUtil
import kotlinx.coroutines.delay

class FilePickerCacheCleaner(private val host: ScreenRecordController) {

    suspend fun clean() {
        delay(1000L)
        if (host.activity.isTaskRoot) {
            val folder = AppUtils.getAppFilesDir(host.activity)
            AppUtils.logInfo("GetFilePathFromUri", "clean file picker folder:$folder")
            // The size is measured before deletion, because afterwards nothing is left to count.
            val size = folder.folderSize()
            AppUtils.logInfo(
                "GetFilePathFromUri",
                "file picker cache size:$size"
            )
            folder.deleteDir()
            AppUtils.logInfo(
                "HomeFeatureCtrl", "clean cache files size:${
                    FormatUtil.formatSize(2, size)
                }"
            )
            AppUtils.logInfo("UriToFileStore", "clear")
            UriFileStore.uriToFile.clear()
        } else {
            AppUtils.logInfo("HomeFeatureCtrl", "cancel clean due to not root")
        }
    }
}

package app.workpanel

import app.media.FileUtil
import com.synonex.videoinspector.gif.PickFile

/**
 * Background half of [deleteConsentJob]: deletes the uri of [file].
 * Returns the boolean result of the deletion attempt.
 */
suspend fun deleteFileJob(file: PickFile, panel: WorkPanelPopupDialog): Boolean {
    val activity = panel.activity
    val uri = file.uri
    // This is blocking file access, so deleteConsentJob calls it inside Dispatchers.IO.
    val success = FileUtil.deleteUri(activity, uri)
    return success
}

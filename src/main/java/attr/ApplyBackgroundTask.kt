package attr

import app.brirenex.QuateToUiHelper
import app.dialog.LoadingDialogConfigurer
import app.media.Logger
import app.pipeline.MessagePool
import com.synonex.videoinspector.quateto.QuateToActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies the background colour picked in BackgroundPickPopupDialog to every picture of the
 * photos-to-GIF page (ActionTask type 6): each picture is redrawn through the page's frame
 * pipeline (MessagePool.renderPicture) on a canvas filled with [color], 0 meaning transparent.
 * [progress] counts the pictures done; the caller closes it when this ends.
 */
class ApplyBackgroundTask(
    private val attrCtrl: QuateToUiHelper,
    private val activity: QuateToActivity,
    private val color: Int,
    private val progress: LoadingDialogConfigurer,
) {

    suspend fun run() {
        var done = 0L
        for (info in ArrayList(activity.pictures2)) {
            withContext(Dispatchers.IO) {
                MessagePool.renderPicture(activity, info, color)
            }
            done++
            progress.updateProgress(done)
        }
        Logger.logInfo("PicturesAttrCtrl", "background applied:$color pictures:$done")
        activity.binding.pictureList.adapter?.notifyDataSetChanged()
        attrCtrl.updateTitle()
    }
}

package actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import activityresult.AppContext
import app.media.Logger
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import util.showToastThrottled

/**
 * Click action bound to a popup and a value. The tree selects kind 17 only: the path button of
 * the GIF file-info popup, which copies the file's full path (the unchanged one, not the
 * "内部存储" display text) to the clipboard and closes the popup.
 */
class BoundClickAction(
    private val kind: Int,
    private val popup: BasePopupComponent,
    private val value: String,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            else -> {
                Logger.v("GifFileInfoPopup", "copy path:$value")
                val context = AppContext.instance.context
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("GIF巧手", value))
                showToastThrottled("文件路径已复制")
                popup.dismissAllowingStateLoss()
            }
        }
    }
}

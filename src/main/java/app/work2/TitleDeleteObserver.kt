package app.work2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.media.Logger
import com.synonex.videoinspector.work.vh.MyWorkTitleViewHolder

/**
 * Watches the work list screen while the items selected under a title are being deleted, like
 * FloorDeleteObserver does for one image: the system's delete-consent dialog pauses the screen,
 * and that first pause removes this observer and hides the screen's own progress dialog.
 */
class TitleDeleteObserver(private val holder: MyWorkTitleViewHolder) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        holder.activity.lifecycle.removeObserver(this)
        Logger.logInfo("WorkContentListAdapter", "delete consent shown")
        holder.activity.hideLoading()
    }
}

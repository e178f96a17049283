package app.work2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.media.Logger
import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder

/**
 * Watches the work list screen while one of its images is being deleted. Deleting a file the
 * app does not own brings up the system's delete-consent dialog, which pauses the screen: the
 * first pause removes this observer and hides the screen's own progress dialog, so it is not
 * left standing behind the system dialog.
 */
class FloorDeleteObserver(private val holder: FloorWorkImageViewHolder) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        holder.activity.lifecycle.removeObserver(this)
        Logger.logInfo("WorkImageViewHolder", "delete consent shown")
        holder.activity.hideLoading()
    }
}

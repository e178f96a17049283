/*
 * Clears a cache on the IO dispatcher, clears Glide's memory cache, then reloads the image of each
 * picture holder still attached to the list and sets the player's backdrop and frame transparency
 * before resuming its preview. Each step runs only after the one before it has finished, because
 * the suspending withContext call returns only after the cache clear completes.
 */
package app.brirenex

import androidx.core.view.children
import app.dialog.LoadingDialogConfigurer
import app.media.Logger
import app.quateto.pick.PictureInfo
import app.quateto.pick.ViewStateHelper
import com.bumptech.glide.Glide
import com.synonex.videoinspector.R
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.PictureViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Clears the cached pictures off the main thread, then rebinds the visible items
// and applies the frame transparency mode to the player.
internal suspend fun QuateToUiHelper.refreshPictures(
    activity: QuateToActivity,
    previousTransparencyMode: Int,
    progressDialogConfigurer: LoadingDialogConfigurer
) {
    withContext(Dispatchers.IO) {
        ClearCacheCoroutine(this@refreshPictures, progressDialogConfigurer, null).invoke(this, null)
    }
    // Glide's clearMemory runs after withContext has returned, so it runs on the caller's
    // dispatcher, which Glide requires to be the main thread.
    val glide = Glide.get(activity)
    glide.clearMemory()
    activity.binding.apply {
        pictureList.apply {
            for (child in pictureList.children) {
                // Holders of other types are skipped; a holder still waiting for layout reports
                // position -1, so getOrNull yields null and it is skipped too.
                val h = (pictureList.getChildViewHolder(child) as? PictureViewHolder?) ?: continue
                val index = h.bindingAdapterPosition
                val item: PictureInfo? = (h.adapter.items.getOrNull(index) as PictureInfo?)
                item ?: continue
                Logger.logInfo("PictureAdapter", "refresh resource of $index")
                ViewStateHelper.load(h.binding.displayView,
                    h.adapter.activity,
                    item.resolveFile()
                )
            }
        }
        picturePlayView.apply {
            // Mode 0 turns transparency on with the backdrop drawable; any other value, such as 1,
            // clears the background and turns transparency off.
            if (previousTransparencyMode == 0) {
                playBackground.setBackgroundResource(R.drawable.transparent_frame_backdrop)
                frameTransparency = true
            } else {
                playBackground.background = null
                frameTransparency = false
            }
            resumePreview(0)
        }
    }
}

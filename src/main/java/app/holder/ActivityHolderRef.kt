package app.holder

import android.content.Intent
import app.media.Logger
import app.qqshare.ShareHelper
import app.result.ShareClickHandler
import com.synonex.videoinspector.video.result.VideoResultActivity

/**
 * Share state of the video result page (the counterpart of state.ActivityHolderRef on the GIF
 * result page): the page, the QQ/WeChat share helper waiting for its activity result, and the
 * wiring of the page's delete and share buttons.
 */
class ActivityHolderRef(@JvmField val activity: VideoResultActivity) {

    /** The page, as the share and delete handlers cast it. */
    @JvmField
    val owner: Any = activity

    /** Helper of the share started last, or null when none is waiting for a result. */
    @JvmField
    var shareHelper: ShareHelper? = null

    /** Shortest time the delete loading state stays up, in ms. */
    @JvmField
    val minDuration: Long = 500L

    /**
     * Wires the buttons in layout order: 0 delete, 1 system share, 2 Qzone, 3 QQ, 4 WeChat.
     */
    fun prepare() {
        val binding = activity.binding
        com.bumptech.glide.d_2.o(binding.linearLayout2, ShareClickHandler(activity, this, 0))
        com.bumptech.glide.d_2.o(binding.linearLayout3, ShareClickHandler(activity, this, 1))
        com.bumptech.glide.d_2.o(binding.linearLayout4, ShareClickHandler(activity, this, 2))
        com.bumptech.glide.d_2.o(binding.linearLayout5, ShareClickHandler(activity, this, 3))
        com.bumptech.glide.d_2.o(binding.linearLayout6, ShareClickHandler(activity, this, 4))
    }

    /** Passes an activity result to the waiting share helper; each helper handles one result. */
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val helper = shareHelper ?: return
        Logger.logInfo("VideoResultPage", "inform activity result")
        helper.onActivityResult(requestCode, resultCode, data)
        // Cleared before destroy, so release() cannot destroy it a second time.
        shareHelper = null
        helper.destroy()
    }

    /** Releases the waiting share helper, if any (page destroyed, share failed). */
    fun release() {
        val helper = shareHelper ?: return
        shareHelper = null
        helper.destroy()
    }
}

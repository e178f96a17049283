package state

import android.content.Intent
import app.gif2.ShareClickListener
import app.media.Logger
import app.qqshare.ShareHelper
import com.synonex.videoinspector.gif.GifResultActivity

/**
 * Share state of the GIF result page (the counterpart of app.holder.ActivityHolderRef on the
 * video result page): the page itself, the playback paused while a share runs, the QQ/WeChat share
 * helper waiting for its activity result, and the wiring of the page's delete and share buttons.
 */
class ActivityHolderRef(@JvmField val activity: GifResultActivity) {

    /** The page, as the share and delete handlers cast it. */
    @JvmField
    val host: Any = activity

    /** Playback to pause while a Qzone share runs; null when the page has none. */
    @JvmField
    var player: Any? = null

    /** Helper of the share started last, or null when none is waiting for a result. */
    @JvmField
    var shareHelper: ShareHelper? = null

    /** Shortest time the delete loading state stays up, in ms. */
    @JvmField
    val minShowMillis: Long = 500L

    /**
     * Wires the buttons: 0 delete, 1 system share, 2 Qzone, 3 QQ, 4 WeChat timeline, 5 WeChat
     * chat. The binding names the button rows by layout order (second to seventh row).
     */
    fun prepare() {
        val binding = activity.binding
        com.bumptech.glide.d_2.o(binding.secondRow, ShareClickListener(activity, this, 0))
        com.bumptech.glide.d_2.o(binding.thirdRow, ShareClickListener(activity, this, 1))
        com.bumptech.glide.d_2.o(binding.fourthRow, ShareClickListener(activity, this, 2))
        com.bumptech.glide.d_2.o(binding.fifthRow, ShareClickListener(activity, this, 3))
        com.bumptech.glide.d_2.o(binding.sixthRow, ShareClickListener(activity, this, 4))
        com.bumptech.glide.d_2.o(binding.seventhRow, ShareClickListener(activity, this, 5))
    }

    /** Passes an activity result to the waiting share helper; each helper handles one result. */
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val helper = shareHelper ?: return
        Logger.logInfo("GifResultPage", "inform activity result")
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

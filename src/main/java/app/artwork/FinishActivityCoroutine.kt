package app.artwork

import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.artwork.ArtworkActivity

/**
 * Shows the GIF-completed toast, calls d_2.t with 200, then finishes this ArtworkActivity.
 */
suspend fun ArtworkActivity.finishActivity() {
    this.showToast(R.string.gif_completed)
    d_2.t(200L)
    this.finish()
}

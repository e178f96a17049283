package app.gif2

import app.media.ActivityStack
import com.synonex.videoinspector.R
import com.synonex.videoinspector.gif.GifResultActivity

/**
 * Load-failure path of the result page's GIF: the same sequence as
 * app.intent.finishDelayCoroutine (toast, a 200 ms pause, finish), for GifResultActivity,
 * which is not a pick screen.
 */
suspend fun onGifResultAction(activity: GifResultActivity) {
    activity.showToast(R.string.open_media_file_fail_toast)
    com.bumptech.glide.d_2.t(200)
    activity.finish()
    ActivityStack.trackActivity(activity)
}

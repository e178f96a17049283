/*
 * Opens the range pick screen for a video and adds trim extras when a usable range was picked. It
 * first shows a loading dialog that holds a DialogCancelListener on this scope. It then compares
 * trimStart and videoDuration with the player's content duration, and in the general case scales a
 * frame count from TrimFrameCounter by the picked share of the duration. TrimUriLogger then runs
 * on the IO dispatcher, and the activity starts in every case.
 */
package app.binding

import android.content.Intent
import android.net.Uri
import app.media.Logger
import app.util2.AppUtils
import androidx.media3.common.Player
import com.synonex.videoinspector.R
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity
import com.synonex.videoinspector.video.VideoRangePickActivity
import app.dialog.TextLoadingDialogConfigurer
import app.ellavan.DialogCancelListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class TrimToGifCoroutine(
    private val activity: VideoTrim2GifActivity,
    private val uri: Uri,
    private val player: Player
)  {
    suspend fun run(scope: CoroutineScope) {
        activity.showDialog(
            TextLoadingDialogConfigurer(
            activity.getString(R.string.invoking_pick),
            true,
            DialogCancelListener(scope, 7)
            )
        )
        val intent = Intent(activity, VideoRangePickActivity::class.java)
        intent.putExtra("selected_uri", uri)
        val durationMs = player.contentDuration
        val pickRangeStart = activity.trimStart
        val pickRangeEnd = activity.videoDuration
        val pickRange = pickRangeEnd - pickRangeStart
        // A start of 0 with an end equal to contentDuration counts as untouched, so the intent
        // carries only the Uri.
        if (pickRangeStart == 0L && pickRangeEnd == durationMs) {
            AppUtils.logInfo("VideoTrim2GifPage", "never tweak video range")
        } else if (pickRange <= 0) {
            // An end at or before the start is only logged, and the intent still goes out without
            // range extras.
            Logger.error("VideoTrim2GifPage", "illegal pick range")
        } else {
            //count the frame numbers within the video range
            val rangeFrameCount = (withContext(Dispatchers.IO,
                TrimFrameCounter(
                    activity,
                    uri,
                    null
                ) as suspend (CoroutineScope) -> Any?
            ) as Number).toInt()
            val test = "frame count:$rangeFrameCount"
            AppUtils.logInfo("VideoTrim2GifPage", test)

            // For example, a duration of 10000 ms with start 2000 and end 5000 gives a percent of
            // 0.3, so a count of 250 frames becomes 75.
            val percent = pickRange.toFloat() / durationMs.toFloat()
            val pickedRangeFrameCount = (rangeFrameCount * percent).toInt()
            AppUtils.logInfo("VideoTrim2GifPage",
                "percent:$percent pickedRangeFrameCount:$pickedRangeFrameCount")
            // When the scaled count truncates to 0, as with a very short range, no extras are
            // added.
            if (pickedRangeFrameCount > 0) {
                intent.putExtra(
                    "from",
                    "trim2gif"
                )
                intent.putExtra(
                    "start_timems",
                    activity.trimStart
                )
                intent.putExtra(
                    "range_frame_count",
                    pickedRangeFrameCount
                )
            }
        }
        withContext(Dispatchers.IO,
            TrimUriLogger(
                activity,
                uri,
                null
            ) as suspend (CoroutineScope) -> Any?
        )
        // The pick screen starts whether or not the range extras were added.
        activity.startActivity(intent)
    }
}

/*
 * Click callback for the trim screen. For actionType 0 it stores the player's current content
 * position as trimStart; for any other type it stores it as videoDuration, which
 * TrimToGifCoroutine reads as the range end. Each branch ignores a click that clickGuard reports
 * as a double click. It then refreshes the duration text, formats the stored value, and logs it,
 * writes it to a text field and shows it in a toast.
 */
package app.binding

import android.view.View
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import app.util2.AppUtils
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity

class TrimPointClickListener(
    private val activity: VideoTrim2GifActivity,
    private val player: ExoPlayer,
    private val actionType: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value must be a View, or the cast throws.
        handleClick(value as View)
    }

    @OptIn(UnstableApi::class)
    private fun handleClick(view: View) {
        when (actionType) {
            0 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    activity.trimStart = player.contentPosition
                    activity.refreshDurationText()
                    // The value is read back after refreshDurationText rather than reusing the player
                    // position, so the stored field is what gets shown.
                    val curPickRangeStart = activity.trimStart
                    // Util.getStringForTime formats milliseconds as h:mm:ss, or as mm:ss when
                    // there are no hours; for example, 75000 gives 01:15.
                    val pickStartStr = Util.getStringForTime(
                        activity.timeBuilder,
                        activity.timeFormatter,
                        curPickRangeStart
                    )
                    val tips = "click to pick begin:$pickStartStr"
                    AppUtils.logInfo("VideoTrim2GifPage", tips)
                    activity.binding.startTrimValue.setText(pickStartStr)
                    activity.showToast("已选定 $pickStartStr 为起点")
                }
            }
            else -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    // The player position is stored as the end of the picked range.
                    activity.videoDuration = player.contentPosition
                    activity.refreshDurationText()
                    val curPickRangeEnd = activity.videoDuration
                    val tips =
                        Util.getStringForTime(
                            activity.timeBuilder,
                            activity.timeFormatter,
                            curPickRangeEnd
                        )
                    AppUtils.logInfo("VideoTrim2GifPage", "click to pick end:$tips")
                    // The end time goes to currentPlayTimeText, while the start time goes to
                    // startTrimValue.
                    activity.binding.currentPlayTimeText.setText(
                        tips
                    )
                    activity.showToast("已选定 $tips 为终点")
                }
            }
        }
    }
}

/*
 * Marks the player's current content position as the range start (mode 0) or the range end (any
 * other mode) on the popup dialog's range seek bar. The other endpoint stays unchanged, the
 * formatted time is logged, and a toast confirms the choice.
 */
package app.animation

import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import app.util2.AppUtils
import app.util2.ObjectUtil
import com.synonex.videoinspector.video.VideoPlayPopupDialog

class RangeMarkClickListener(
    private val player: ExoPlayer,
    private val dialog: VideoPlayPopupDialog,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (mode) {
            0 -> {
                // The position is read once, so the log, the seek bar and the toast all show the
                // same value.
                val contentPos = player.contentPosition
                val formatted = ObjectUtil.formatTime(contentPos)
                AppUtils.logInfo(
                    "VideoPlayPopupDialog",
                    "click to pick begin:$formatted"
                )
                // This keeps the current end and replaces only the start. contentPosition is in
                // milliseconds and is narrowed to Int.
                dialog.pickLayout.binding.rangeSeekBar.setRange(
                    contentPos.toInt(),
                    dialog.pickLayout.binding.rangeSeekBar.endProgress,
                    false,
                    false
                )
                dialog.pickLayout.showToast(
                    "已选定 $formatted 为起点"
                )

            }

            else -> {
                val contentPos = player.contentPosition
                val formatted = ObjectUtil.formatTime(contentPos)
                AppUtils.logInfo(
                    "VideoPlayPopupDialog",
                    "click to pick end:$formatted"
                )
                // This mirrors mode 0: it keeps the current start and replaces only the end.
                dialog.pickLayout.binding.rangeSeekBar.setRange(
                    dialog.pickLayout.binding.rangeSeekBar.startProgress,
                    contentPos.toInt(),
                    false,
                    false
                )
                dialog.pickLayout.showToast(
                    "已选定 $formatted 为终点"
                )

            }
        }
    }
}

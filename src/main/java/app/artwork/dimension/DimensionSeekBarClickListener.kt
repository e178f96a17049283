package app.artwork.dimension

import android.view.View
import app.ellavan.LongPressTouchListener
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar

/**
 * Click handler for the DimensionSeekBar step buttons.
 * Kinds 0, 2 and 4 step down, all other kinds step up. A successful step refreshes the
 * button colors and vibrates, otherwise the press is cancelled.
 */
class DimensionSeekBarClickListener(
    private val seekBar: DimensionSeekBar,
    private val onConfirm: DimensionColorUpdater,
    private val dialog: LongPressTouchListener,
    private val kind: Int
) : (View?) -> Unit {
    /**
     * Callers use this object as a plain (View?) -> Unit, so invoke only forwards to onClick.
     */
    override fun invoke(v: View?) = onClick(v)

    private fun onClick(@Suppress("UNUSED_PARAMETER") v: View?) {
        when (kind) {
            // increment and decrement report whether a step was taken. The colors are refreshed
            // only after a step, so they match the new value. On false, the colors are not
            // refreshed, there is no vibration, and the press is cancelled.
            0 -> if (seekBar.decrement()) { onConfirm(); dialog.vibrate() } else dialog.cancelPress()
            1 -> if (seekBar.increment()) { onConfirm(); dialog.vibrate() } else dialog.cancelPress()
            2 -> if (seekBar.decrement()) { onConfirm(); dialog.vibrate() } else dialog.cancelPress()
            3 -> if (seekBar.increment()) { onConfirm(); dialog.vibrate() } else dialog.cancelPress()
            4 -> if (seekBar.decrement()) { onConfirm(); dialog.vibrate() } else dialog.cancelPress()
            else -> if (seekBar.increment()) { onConfirm(); dialog.vibrate() } else dialog.cancelPress()
        }
    }
}

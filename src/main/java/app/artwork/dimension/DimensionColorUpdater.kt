package app.artwork.dimension

import androidx.appcompat.widget.AppCompatImageView
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar

/**
 * Tints the two step buttons of a DimensionSeekBar: a button gets the active color while the
 * seek bar can still move in its direction, otherwise the inactive color.
 */
class DimensionColorUpdater(
    private val firstView: AppCompatImageView,
    private val seekBar: DimensionSeekBar,
    private val activeColor: Int,
    private val inactiveColor: Int,
    private val secondView: AppCompatImageView,
    private val kind: Int
) : () -> Unit {
    override fun invoke() = updateColors()

    private fun updateColors() {
        // The first view tracks the downward direction and the second tracks the upward one.
        // Swapping the views passed to the constructor would tint the wrong button.
        firstView.setColorFilter(if (seekBar.canDecrement()) activeColor else inactiveColor)
        secondView.setColorFilter(if (seekBar.canIncrement()) activeColor else inactiveColor)
    }
}

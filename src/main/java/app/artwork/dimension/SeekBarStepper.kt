package app.artwork.dimension

import android.widget.ImageView
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar

/**
 * Minus/plus step buttons of the compress screen's dimension bar. Each step moves the bar by one
 * unit, and afterwards both buttons are tinted: the active colour while the bar can still move
 * in that button's direction, otherwise the inactive one. [kind] is kept from the caller's
 * listener numbering; the stepping is the same for every kind.
 */
class SeekBarStepper(
    private val minusButton: ImageView,
    private val seekBar: DimensionSeekBar,
    private val activeColor: Int,
    private val inactiveColor: Int,
    private val plusButton: ImageView,
    @Suppress("unused") private val kind: Int,
) {
    init {
        updateColors()
    }

    /** Steps down; returns whether the bar moved. */
    fun decrease(bar: DimensionSeekBar = seekBar): Boolean {
        val moved = bar.decrement()
        if (moved) updateColors()
        return moved
    }

    /** Steps up; returns whether the bar moved. */
    fun increase(bar: DimensionSeekBar = seekBar): Boolean {
        val moved = bar.increment()
        if (moved) updateColors()
        return moved
    }

    fun updateColors() {
        minusButton.setColorFilter(if (seekBar.canDecrement()) activeColor else inactiveColor)
        plusButton.setColorFilter(if (seekBar.canIncrement()) activeColor else inactiveColor)
    }
}

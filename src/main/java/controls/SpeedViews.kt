package controls

import app.artwork.AppState
import com.bumptech.glide.c_2
import com.synonex.videoinspector.artwork.ArtworkMainFragment

/**
 * Refreshes the artwork screen's controls after the frame list or the play speed changed: the
 * discard-frames entry (binding.j) and the speed bar (binding.o).
 */
object SpeedViews {

    /**
     * The discard entry shows as selected while frames are excluded, as the crop entry does while
     * the frame is clipped.
     */
    @JvmStatic
    fun refresh(fragment: ArtworkMainFragment) {
        fragment.binding.j.isSelected = AppState.selectedFrames.isNotEmpty()
    }

    /**
     * The bar shows the factor, the inverse of the play view's speed with one decimal: a speed of
     * 0.5 shows 2.0.
     */
    @JvmStatic
    fun showPlaySpeed(fragment: ArtworkMainFragment, speed: Float) {
        val bar = fragment.binding.o
        bar.setProgress(c_2.o(1f / speed, 1))
        bar.invalidate()
    }
}

package app.artwork.dimension

import android.view.View

/** Click listener that does nothing. */
object NoOpViewClickListener : (View?) -> Unit {
    /**
     * A shared stateless instance for places that need a listener but should ignore taps.
     */
    override fun invoke(v: View?) {}
}

package app.beltalor

import android.view.View

// Listener that ignores the view it gets.
object NoOpViewListener : (View) -> Unit {
    /**
     * Returns without touching the view, so it fits any (View) -> Unit slot.
     */
    override fun invoke(view: View) {
    }
}

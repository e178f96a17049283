package animation

import android.view.View

/**
 * Screen positions of views, for animations that start from where a view is drawn.
 */
object ViewLocations {
    /** The view's left and top on the screen, as [left, top]. */
    @JvmStatic
    fun locationOf(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location
    }
}

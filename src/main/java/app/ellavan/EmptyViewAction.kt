/*
 * A click handler that ignores the clicked view and does nothing.
 */
package app.ellavan

import android.view.View

internal object EmptyViewAction : (View) -> Unit {
    override operator fun invoke(p1: View) { Unit }
}

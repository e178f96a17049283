/*
 * A view-click callback that ignores its View and does nothing.
 */
package app.browser

import android.view.View

object NoOpViewClick : Function1<View, Unit> {
    override fun invoke(view: View) {
    }
}

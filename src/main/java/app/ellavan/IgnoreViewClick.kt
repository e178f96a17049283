/*
 * Accepts the clicked view and does nothing, for places that need a click callback with no effect.
 */
package app.ellavan

import android.view.View

object IgnoreViewClick : Function1<View, Unit> {
    override fun invoke(v: View) {
      // no-op
    }
}

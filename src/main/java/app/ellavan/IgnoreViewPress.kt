package app.ellavan

import android.view.View

/* Click handler that does nothing. */
object IgnoreViewPress : Function1<View, Unit> {
    /**
     * A single shared instance; invoking it has no effect on the view.
     */
    override fun invoke(p1: View) {
        // no-op
    }
}

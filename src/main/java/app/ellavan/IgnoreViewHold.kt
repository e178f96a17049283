package app.ellavan

import android.view.View

/* Click handler that does nothing. */
object IgnoreViewHold : Function1<View, Unit> {
    /**
     * Ignores the view entirely, so registering it adds no behavior.
     */
    override fun invoke(p1: View) {
        // no-op
    }
}

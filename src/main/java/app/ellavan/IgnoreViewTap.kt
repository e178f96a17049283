package app.ellavan

import android.view.View

/* Click handler that does nothing. */
object IgnoreViewTap : Function1<View, Unit> {
    /**
     * Being an object, one shared instance serves every registration.
     */
    override fun invoke(p1: View) {
        // no-op
    }
}

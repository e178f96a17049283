/*
 * A view action that ignores its view, shared through one instance.
 */
package app.clicks

import android.view.View

class NoOpViewAction : (View) -> Unit {
    override fun invoke(view: View) {
    }

    companion object {
        val instance = NoOpViewAction()
    }
}

/*
 * A click listener that ignores every view it receives.
 */
package app.work

import android.view.View

object NoopViewClick : (View) -> Unit {
    override fun invoke(view: View) {
    }
}

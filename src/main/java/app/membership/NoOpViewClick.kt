/*
 * Does nothing with the clicked view, acting as an empty click listener.
 */
package app.membership

import android.view.View

object NoOpViewClick : Function1<View?, Unit> {

    override fun invoke(p1: View?) {}
}

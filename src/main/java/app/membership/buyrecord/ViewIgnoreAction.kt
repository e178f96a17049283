/*
 * A single shared click callback that ignores the view it receives.
 */
package app.membership.buyrecord

import android.view.View

internal object ViewIgnoreAction : (View) -> Unit {

    override fun invoke(view: View) {}
}

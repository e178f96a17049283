/*
 * A click callback that ignores its view; the private constructor leaves INSTANCE as its one
 * shared object.
 */
package app.membership.buyrecord

import android.view.View

internal class ViewIgnoreCallback private constructor() : (View) -> Unit {

    override fun invoke(view: View) {}

    companion object {
        @JvmField val INSTANCE: ViewIgnoreCallback = ViewIgnoreCallback()
    }
}

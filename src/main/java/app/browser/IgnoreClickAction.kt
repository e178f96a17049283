/*
 * INSTANCE holds one shared object built with arity 1, which invoke never reads.
 */
package app.browser

import android.view.View

// click action that does nothing
class IgnoreClickAction(
    private val arity: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
    }

    companion object {
        @JvmField
        val INSTANCE = IgnoreClickAction(1)
    }
}

/*
 * Sets payload's visibility from kind (0 for GONE, 1 for INVISIBLE, anything else for VISIBLE) and
 * returns the same view so calls can be chained.
 */
package app.media

import android.view.View

class ViewVisibilityLambda(
    private val payload: View,
    private val kind: Int
) : () -> View {
    override fun invoke(): View {
        when (kind) {
            0 -> {
                payload.visibility = View.GONE
                return payload
            }
            1 -> {
                payload.visibility = View.INVISIBLE
                return payload
            }
            else -> {
                payload.visibility = View.VISIBLE
                return payload
            }
        }
    }
}

package app.artwork

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Listener of the crop page's entry animations. Kind 0: the title bar, which waits hidden above
 * the screen, is made visible as its slide-in starts. Other kinds keep the adapter's defaults.
 */
class ViewAnimatorListener(val target: View, val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> target.visibility = View.VISIBLE
            else -> super.onAnimationStart(animation)
        }
    }
}

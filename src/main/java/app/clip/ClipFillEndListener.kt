/*
 * Ends a fill animation: it clears the view's animating flag and writes the animated refs back
 * into the view, so later moves start from the final state. The mapping follows position, not
 * name: xRef becomes scale, yRef becomes translateX and scaleRef becomes translateY, so callers
 * must pass the refs in that order.
 */
package app.clip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.media.Logger
import com.synonex.videoinspector.quateto.tweak.ClipImageView
import kotlin.jvm.internal.Ref

class ClipFillEndListener(
    private val view: ClipImageView,
    private val xRef: Ref.FloatRef,
    private val yRef: Ref.FloatRef,
    private val scaleRef: Ref.FloatRef
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        Logger.d(
            "ClipImageView",
            "fill vertical end"
        )
        view.animating = false
        // ensure state in sync
        view.scale = xRef.element
        view.translateX = yRef.element
        view.translateY = scaleRef.element
    }
}

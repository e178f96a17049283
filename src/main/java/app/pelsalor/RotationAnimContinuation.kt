/*
 * Calls d_2.t with delayMs and then animates the image view's rotation from startAngle to endAngle
 * over 200 ms.
 */
package app.pelsalor

import android.animation.ObjectAnimator
import android.view.View

object RotationAnimContinuation {
    suspend fun rotateAfterDelay(
        delayMs: Long,
        view: androidx.appcompat.widget.AppCompatImageView,
        startAngle: Float,
        endAngle: Float
    ) {
        com.bumptech.glide.d_2.t(delayMs)
        ObjectAnimator.ofFloat(view, View.ROTATION, startAngle, endAngle)
            .setDuration(200L)
            .start()
    }
}

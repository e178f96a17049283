/*
 * Resizes a YYLinearLayout's height on every animation frame, setting it to offset plus the
 * animated value.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.synonex.videoinspector.view.YYLinearLayout

class HeightAnimatorUpdateListener(val view: YYLinearLayout,val offset: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val param: ViewGroup.LayoutParams = view.layoutParams as ViewGroup.LayoutParams
        // The cast binds before the addition and the sum is truncated, so offset 100 with value
        // 50.7f gives 150.
        param.height = (offset + animation.animatedValue as Float).toInt()
        view.layoutParams = param
    }
}

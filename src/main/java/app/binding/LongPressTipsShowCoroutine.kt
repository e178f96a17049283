/*
 * Waits 600ms, sets the tips text, then plays a 300ms entrance on ivResultLayout that slides,
 * unsquashes and fades it in together. LongPressTipsListener is handed the layout, the height
 * argument, the fragment and the measured height.
 */
package app.binding

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.LinearLayout
import app.media.Logger
import selector.SelectorSpec
import com.synonex.videoinspector.photopick.ui.YImageMainFragment
import kotlinx.coroutines.delay

/**
 * Shows the long-press tips after 600ms: sets the tips text and slides the layout
 * in from above by its own height.
 */
class LongPressTipsShowCoroutine(
    private val fragment: YImageMainFragment,
    private val ivResultLayout: LinearLayout,
    private val height: Int
) {
    suspend operator fun invoke() {
        delay(600)
        fragment.binding.longPressTipsText.text = "长按${SelectorSpec.getLimitSuffix()}可直接选定哦～"
        // Read after the delay from the laid-out view, not from the height parameter. With 120,
        // the layout starts at TRANSLATION_Y -120 and ends at 0.
        val tipsHeight = ivResultLayout.height.toFloat()
        Logger.i("YImageMainFragment", "show long press tips height:$tipsHeight")
        AnimatorSet().apply {
            val translation = ObjectAnimator.ofFloat(ivResultLayout, View.TRANSLATION_Y, -tipsHeight, 0f)
            val scale = ObjectAnimator.ofFloat(ivResultLayout, View.SCALE_Y, 0f, 1f)
            val fade = ObjectAnimator.ofFloat(ivResultLayout, View.ALPHA, 0f, 1f)
            // Registered before start() so it receives the start and end callbacks.
            addListener(LongPressTipsListener(ivResultLayout, height, fragment, tipsHeight))
            playTogether(translation, scale, fade)
            duration = 300
            start()
        }
    }
}

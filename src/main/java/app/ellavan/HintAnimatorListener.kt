/*
 * Handles long-press tips and view cleanup around an animation, in one of three modes chosen at
 * construction. In modes 0 and 1, the start records the shown tip index and increments a shown
 * counter under keys for that screen, then makes the tips layout visible. At the end of those
 * modes, a Runnable is posted on the tips view to run 2000 ms later. In mode 2 only the end acts:
 * it runs the optional action, then resets the animated view and sets its height to the stored
 * value.
 */
package app.ellavan

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import com.synonex.videoinspector.contentbrowser.TypedBrowserFragment
import config.ExecutorConfig
import app.prefs.AppSettings

class HintAnimatorListener private constructor(
    val mode: Int,             // 0=GIF postdev tips, 1=scan picker tips, 2=view reset after animation
    val tipIndex: Int,         // tip index (mode 0/1) or final height (mode 2)
    val hintOrAction: Any?,    // tips view (mode 0/1) or end action (mode 2)
    val hostOrView: Any?,      // activity or fragment (mode 0/1) or animated view (mode 2)
) : AnimatorListenerAdapter() {

    // tips variants; the mode is the last argument
    constructor(i: Int, layout: LinearLayout, host: Any?, p4: Int) : this(p4, i, layout, host)

    // view reset variant, mode 2
    constructor(action: Function0<*>?, view: View, e: Int) : this(2, e, action, view)

    override fun onAnimationStart(animation: Animator) {
        val ctxObj = hintOrAction
        when (mode) {
            0 -> {
                val pref = AppSettings.prefs
                val edit = ExecutorConfig.editor()
                // The stored value is a fixed prefix plus tipIndex + 1, so tipIndex 0 gives the
                // suffix _1; the glcnt counter is read from the same editor and incremented by
                // one.
                edit.putString("long_press_tips_on_gif_postdev", "100303_${tipIndex + 1}")
                edit.putInt("long_press_tips_on_gif_postdev_glcnt", edit.getInt("long_press_tips_on_gif_postdev_glcnt", 0) + 1)
                (ctxObj as LinearLayout).setVisibility(View.VISIBLE)
            }
            1 -> {
                val pref = AppSettings.prefs
                val edit = ExecutorConfig.editor()
                edit.putString("long_press_tips_on_scan_picker", "100303_${tipIndex + 1}")
                edit.putInt("long_press_tips_on_scan_picker_glcnt", edit.getInt("long_press_tips_on_scan_picker_glcnt", 0) + 1)
                (ctxObj as LinearLayout).setVisibility(View.VISIBLE)
            }
            else -> {
                super.onAnimationStart(animation)
            }
        }
    }

    /**
     * For mode 2, the super call reaches the AnimatorListener default of this overload, which
     * calls the one-argument onAnimationEnd below, where the reset happens.
     */
    override fun onAnimationEnd(animator: Animator, extra: Boolean) {
        when (mode) {
            0 -> {
                val activity = hostOrView as ArtworkPostDevActivity
                // the tips layout is the one this listener animates
                val tipsView = hintOrAction as LinearLayout
                // The posted Runnable is built by a_2 from 18, the activity and the tips view;
                // mode 1 passes 24 and the fragment instead.
                tipsView.postDelayed(androidx.core.content.res.a_2(18, activity, tipsView), 2000L)
            }
            1 -> {
                val fragment = hostOrView as TypedBrowserFragment
                val tipsView = hintOrAction as LinearLayout
                tipsView.postDelayed(androidx.core.content.res.a_2(24, fragment, tipsView), 2000L)
            }
            else -> {
                super.onAnimationEnd(animator, extra)
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            2 -> {
                val ctxObj = hintOrAction as Function0<*>?
                if (ctxObj != null) {
                    // The action runs before the reset, so it sees the view's translation, alpha
                    // and height as the animation left them.
                    ctxObj.invoke()
                }
                val dView = hostOrView as View
                com.bumptech.glide.d_2.A(dView)
                dView.setTranslationY(0f)
                dView.setAlpha(1f)
                val lp = dView.layoutParams
                // In this mode, tipIndex holds the final height.
                lp.height = tipIndex
                dView.setLayoutParams(lp)
            }
            else -> {
                super.onAnimationEnd(animator)
            }
        }
    }
}

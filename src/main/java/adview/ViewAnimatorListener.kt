/*
 * Reacts to the start and end of view animations, with the `what` code choosing the view type and
 * the effect. Codes that no branch matches fall through to the adapter's defaults. Code 0 reveals
 * an ad card and chains a colour animation driven by AnimationUpdateListener code 0. Code 2 slides
 * in a side panel. Codes 3 and 4 act in the two-argument end callback.
 */
package adview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import com.bumptech.glide.d_2
import com.synonex.videoinspector.ads.gdt.view.NativeADUnifiedAdInfoView
import com.synonex.videoinspector.artwork.aspectratio.AspectRatioRecyclerView
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.video.VideoFrameRangePickLayout
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout

import app.animation.RangePickClickListener
import app.home.FrameLoopTask
import android.graphics.Color
import kotlin.jvm.internal.Ref


class ViewAnimatorListener(val target: ViewGroup, val what: Int) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) { when (what) {
        1 -> (target as AspectRatioRecyclerView).setVisibility(View.VISIBLE)
        4 -> (target as BottomShowRoundAngleLinearLayout).also { it.showQuickly = true }.setVisibility(View.VISIBLE)
        else -> super.onAnimationStart(animation)
    } }

    /**
     * The listener interface's default two-argument end forwards to the one-argument overload.
     * Codes 3 and 4 stop that forward here, while every other code still reaches
     * onAnimationEnd(animation) below.
     */
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) { when (what) {
        3 -> (target as VideoFrameRangePickLayout).also {
            d_2.o(it.binding.pickStartView, RangePickClickListener(it, 0))
            // A fresh BooleanRef is made on each end and is passed only to this FrameLoopTask.
            val ref = Ref.BooleanRef()
            d_2.o(it.binding.loopToggle, FrameLoopTask(14, it, ref))
            d_2.o(it.binding.pickEndView, RangePickClickListener(it, 1))
        }
        4 -> (target as BottomShowRoundAngleLinearLayout).showAnimationEndCallback?.invoke()
        else -> super.onAnimationEnd(animation, isReverse)
    } }

    override fun onAnimationEnd(animation: Animator) { when (what) {
        2 -> AnimatorSet().let { set ->
            val panel = (target as GifPresentView).binding.sidePanel
            // The panel starts shifted right by its own width and fully transparent. It then
            // slides back to its resting position while fading in, over 200 ms with deceleration.
            set.playTogether(ObjectAnimator.ofFloat(panel, View.TRANSLATION_X, panel.width.toFloat(), 0f),
                            ObjectAnimator.ofFloat(panel, View.ALPHA, 0f, 1f))
            set.setInterpolator(DecelerateInterpolator())
            set.setDuration(200)
            set.start()
        }
        // An existing colorAnimator is simply restarted. Only when none exists is one built (300
        // ms, 1700 ms start delay, ARGB interpolation between the two colours) and stored for
        // reuse.
        0 -> (target as NativeADUnifiedAdInfoView).let { view -> view.cardView.setVisibility(View.VISIBLE); view.infoView.setVisibility(View.VISIBLE); view.colorAnimator?.start() ?: ValueAnimator.ofInt(Color.parseColor("#19ffffff"),
            Color.parseColor("#3185FC")).also { it.addUpdateListener(AnimationUpdateListener(this.target, 0)); it.setDuration(300); it.setEvaluator(ArgbEvaluator()); it.setStartDelay(1700) }.also { view.colorAnimator = it }.start() }
        else -> super.onAnimationEnd(animation)
    } }
}

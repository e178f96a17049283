/*
 * One listener class serves many unrelated animations: the integer flag chosen at construction
 * selects which branch runs inside every callback, and first and second carry the objects that
 * branch casts to. At start, flags 0, 2 and 5 make views visible and flag 8 logs translation
 * values. At end, the branches wire click listeners, chain follow-up animations, remove or hide a
 * view, or run a Runnable. Any flag without a branch falls back to the adapter's default. Callers
 * must pass objects of exactly the types their flag's branches cast to, or the callback throws.
 */
package app.artwork

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import adview.ViewAnimatorListener as ViewAnimListener
import com.synonex.videoinspector.artwork.ArtworkCropFragment
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout
import com.synonex.videoinspector.view.ColorfulRingProgressView
import com.synonex.videoinspector.view.YYLinearLayout
import kotlin.jvm.internal.Ref
import app.clicks.DismissTranslationListener
import app.pelsalor.PresentController
import app.animation.RangeTipController
import app.animation.PickerClickListener
import app.ellavan.ClickRunnable
import app.ellavan.PlaySpeedController
import app.media.Logger.logInfo

class ArtworkAnimatorAdapter : AnimatorListenerAdapter {

    /**
     * Selects the branch in every override; values with no branch in a given callback get the
     * adapter's default behaviour.
     */
    val flag: Int

    /**
     * Untyped on purpose; each branch casts it to the one type it expects, such as FrameLayout,
     * RangeTipController or PresentController.
     */
    val first: Any?

    val second: Any?

    constructor(flag: Int, first: Any?, second: Any?) : super() {
        this.flag = flag
        this.first = first
        this.second = second
    }

    /**
     * Same fields as the other constructor, with the arguments in a different order; layout
     * becomes first.
     */
    constructor(second: Any?, layout: FrameLayout, flag: Int) : super() {
        this.flag = flag
        this.second = second
        this.first = layout
    }

    override fun onAnimationStart(p0: Animator) {
        when (flag) {
            // Shown before the first frame so the view is already visible while it animates from
            // its starting value.
            0 -> (first as FrameLayout).visibility = View.VISIBLE
            5 -> {
                (first as YYLinearLayout).visibility = View.VISIBLE
                (second as GifPresentView).binding.panelMask.visibility = View.VISIBLE
            }
            2 -> (first as View).visibility = View.VISIBLE
            else -> {
                super.onAnimationStart(p0)
            }
        }
    }

    override fun onAnimationStart(p0: Animator, p1: Boolean) {
        when (flag) {
            8 -> {
                // With no dismiss listener set, nothing is logged; a listener of any type other
                // than DismissTranslationListener makes the cast throw.
                val callback = (first as BottomShowRoundAngleLinearLayout).dismissListener
                if (callback != null) {
                    val tracker = callback as DismissTranslationListener
                    logInfo(
                        "DiscardFramePolicyChooser",
                        "current tranY player:" + tracker.videoTranY + " icon:" + tracker.iconTranY
                    )
                }
            }
            else -> {
                // The default two-argument start hands on to the one-argument override, so flags
                // 0, 2 and 5 still run there.
                super.onAnimationStart(p0, p1)
            }
        }
    }

    override fun onAnimationEnd(p0: Animator, p1: Boolean) {
        when (flag) {
            2 -> {
                val ctrl = second as PlaySpeedController
                // Redraws the option picker once the animation has finished.
                ctrl.activity.tweakPanelBinding.optionPicker.invalidate()
            }
            6 -> {
                val holder = first as RangeTipController
                val layout = second as YYLinearLayout
                val activity = holder.activity
                // Both buttons get a PickerClickListener built from the same activity, holder and
                // layout; index 0 goes to the primary button and 1 to the secondary.
                com.bumptech.glide.d_2.o(
                    activity.binding.primaryButton,
                    PickerClickListener(activity, holder, layout, 0)
                )
                com.bumptech.glide.d_2.o(
                    activity.binding.secondaryButton,
                    PickerClickListener(activity, holder, layout, 1)
                )
            }
            else -> {
                // Through the listener interface's default method, this reaches the one-argument
                // onAnimationEnd, so flags 2 and 6 never run that override's branches.
                super.onAnimationEnd(p0, p1)
            }
        }
    }

    override fun onAnimationEnd(p0: Animator) {
        when (flag) {
            1 -> {
                val activity = first as ArtworkPostDevActivity
                activity.isLoaded = true
                val ctrl = activity.sampleLargeController.value
                val state = ArtworkState.sampleState
                if (!state.alertChecked) {
                    // alertChecked is set before hasSample is checked, so the alert is attempted
                    // at most once per sampleState, even when no sample exists yet.
                    state.alertChecked = true
                    if (state.hasSample) {
                        val bar = ctrl.activity.binding.sampleBar
                        // The click is posted 800 ms later rather than run at once.
                        bar.postDelayed(ClickRunnable(bar, 1), 800)
                        logInfo("SampleLargeCtrl", "attempt to alert for first sample")
                    }
                }
                com.bumptech.glide.d_2.A(second as LinearLayout)
            }
            4 -> {
                val controller = first as PresentController
                val photoView = second as GifPhotoView
                // Rotates from 180 to 360 degrees.
                controller.animateRotation(180f, 360f)
                // expanded is cleared before playback resumes, so one request resumes once.
                if (controller.expanded) {
                    controller.expanded = false
                    photoView.resumePlay()
                }
            }
            3 -> {
                (((second as Ref.ObjectRef<*>).element as ViewGroup)).removeView(first as FrameLayout)
                logInfo("ColorListAdapter", "finish close anim")
            }
            0 -> {
                val fragment = second as ArtworkCropFragment
                val titleBar = fragment.binding.titleBar
                // The height is read after the preceding animation, once layout has run; sliding
                // from -height to 0 brings the bar down from just above its place, for example
                // from -120 to 0 for a 120 px bar.
                val titleHeight = titleBar.height.toFloat()
                logInfo("ArtworkCropFragment", "title_bar apply height:$titleHeight")
                val title = ObjectAnimator.ofFloat(titleBar, "translationY", -titleHeight, 0f)
                    .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 250
                    addListener(ViewAnimatorListener(titleBar, 0))
                }
                title.start()
                // The crop actions are attached only after the entry animation ends; callback
                // types 1, 2 and 0 select the cancel, apply and aspect-ratio branches of
                // ArtworkCropCallback.
                com.bumptech.glide.d_2.o(fragment.binding.nextFrame, ArtworkCropCallback(fragment, 1))
                com.bumptech.glide.d_2.o(fragment.binding.nextStep, ArtworkCropCallback(fragment, 2))
                fragment.binding.cropDimensionView.itemSelectedListener =
                    ArtworkCropCallback(fragment, 0)
                val selector = fragment.binding.cropDimensionView
                val selectorHeight = selector.height.toFloat()
                logInfo("ArtworkCropFragment", "selector apply height:$selectorHeight")
                // The selector slides up from one full height below its resting place to 0.
                val selectorAnimator = ObjectAnimator.ofFloat(selector, "translationY", selectorHeight, 0f)
                    .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 250
                    addListener(ViewAnimListener(selector, 1))
                }
                selectorAnimator.start()
            }
            7 -> {
                super.onAnimationEnd(p0)
                (first as FrameLayout).let {
                    // The same reset runs on cancel, so the view ends fully opaque but hidden
                    // however the animation stops.
                    it.alpha = 1f
                    it.visibility = View.INVISIBLE
                }
            }
            8 -> {
                (second as Runnable).run()
            }
            9 -> {
                ColorfulRingProgressView.onRingAnimationEnd(first as ColorfulRingProgressView)
            }
            else -> {
                super.onAnimationEnd(p0)
            }
        }
    }

    override fun onAnimationCancel(p0: Animator) {
        when (flag) {
            7 -> {
                super.onAnimationCancel(p0)
                (first as FrameLayout).let {
                    it.alpha = 1f
                    it.visibility = View.INVISIBLE
                }
            }
            else -> {
                super.onAnimationCancel(p0)
            }
        }
    }

    override fun onAnimationRepeat(p0: Animator) {
        when (flag) {
            9 -> {
                val v = first as ColorfulRingProgressView
                // On each repeat, the ring animation stops once progress passes 0.01 or the view
                // is not visible; for example, progress 0.02 cancels it. repeatAnimator is cleared
                // before the animator in second is cancelled.
                if (v.progress > 0.01f || v.visibility != View.VISIBLE) {
                    v.repeatAnimator = null
                    (second as ValueAnimator).cancel()
                }
            }
            else -> {
                super.onAnimationRepeat(p0)
            }
        }
    }
}

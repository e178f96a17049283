/*
 * Rounded layout that slides up from its bottom edge: the first time it gets a height,
 * onSizeChanged posts a task after 60 ms, and animateShow or animateHide move translationY between
 * the view's height and 0 over 150 ms. Listeners set beforehand are attached when an animation
 * starts.
 */
package com.synonex.videoinspector.view

import adview.ViewAnimatorListener
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import app.animation.TaskRunnable
import app.artwork.ArtworkAnimatorAdapter
import app.media.UpdateListenerBase
import app.util2.AppUtils
import widget.RoundAngleLinearLayout

open class BottomShowRoundAngleLinearLayout : RoundAngleLinearLayout {

    companion object {
        private const val DELAY_PERFORM = 60L
    }

    @JvmField
    var pendingShowRunnable: TaskRunnable? = null

    private var showUpdateListener: ValueAnimator.AnimatorUpdateListener? = null

    var showQuickly: Boolean = false

    fun showImmediately() {
        if (showQuickly) {
            AppUtils.logInfo("BottomShowLayout", "show quickly")
            animateShow()
        }
    }

    var showAnimationEndCallback: Function0<*>? = null
        private set

    fun setShowAnimationEnd(callback: Function0<*>) {
        showAnimationEndCallback = callback
    }

    @JvmField var dismissListener: UpdateListenerBase? = null

    fun setDismissListener(listener: UpdateListenerBase) {
        dismissListener = listener
    }

    fun setShowListener(listener: ValueAnimator.AnimatorUpdateListener) {
        showUpdateListener = listener
    }

    fun animateShow() {
        // The start offset is read at call time, so before layout the height is 0 and the view
        // does not move.
        val transitionY = height.toFloat()
        AppUtils.logInfo("BottomShowLayout", "apply height:${transitionY}")
        val animator = ObjectAnimator.ofFloat(this, "translationY", transitionY, 0f)
        // showUpdateListener, if set, receives each frame; it is only read here, so setting it
        // during an animation affects the next one.
        showUpdateListener?.let { animator.addUpdateListener(it) }
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 150
        animator.addListener(ViewAnimatorListener(this, 4))
        animator.start()
    }

    fun animateHide(completion: Runnable?) {
        val animator = ObjectAnimator.ofFloat(this, "translationY", 0f, this.height.toFloat())
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 150
        dismissListener?.let { animator.addUpdateListener(it) }
        animator.addListener(ArtworkAnimatorAdapter(8, this, completion))
        animator.start()
    }

    /**
     * Execute on main thread by post runnable
     */
    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        AppUtils.logInfo("BottomShowLayout", "onSizeChanged:${h} oldh:${oldh}")
        // only schedule the show animation when there was no previous height
        if (oldh > 0)
            return

        pendingShowRunnable?.run {
            // Removing the earlier task first keeps at most one pending at a time.
            handler.removeCallbacks(this)
            pendingShowRunnable = null
        }
        val runnable = TaskRunnable(1, this)
        handler.postDelayed(runnable, DELAY_PERFORM)
        pendingShowRunnable = runnable
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

}

/*
 * Update listener that copies an int animator's current value into the top margin of a
 * HorizontalColorPickRecyclerView held in an ObjectRef. It reassigns the layout params so the view
 * is laid out again on each frame.
 */
package app.pelsalor

import android.animation.ValueAnimator
import android.widget.FrameLayout
import com.synonex.videoinspector.pelsalor.HorizontalColorPickRecyclerView
import kotlin.jvm.internal.Ref

class TopMarginUpdater(
	private val layoutRef: Ref.ObjectRef<*>,
	private val animator: ValueAnimator,
	private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
	/**
	 * Reads the animator passed at construction rather than the callback argument. The callers
	 * shown register it on that same animator.
	 */
	override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
		// Mode 0 and every other mode perform identical steps.
		when (mode) {
			0 -> {
				// The ref must hold that view type and its parent must supply
				// FrameLayout.LayoutParams. Otherwise the cast throws.
				val layoutParams =
					(layoutRef.element as HorizontalColorPickRecyclerView).getLayoutParams() as FrameLayout.LayoutParams
				// The value is an Int because the callers build the animator with ofInt.
				layoutParams.topMargin = animator.getAnimatedValue() as Int
				(layoutRef.element as HorizontalColorPickRecyclerView).setLayoutParams(layoutParams)
			}

			else -> {
				val layoutParams =
					(layoutRef.element as HorizontalColorPickRecyclerView).getLayoutParams() as FrameLayout.LayoutParams
				layoutParams.topMargin = animator.getAnimatedValue() as Int
				(layoutRef.element as HorizontalColorPickRecyclerView).setLayoutParams(layoutParams)
			}
		}
	}
}

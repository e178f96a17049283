/*
 * Starts a fade-out animation for the color picker panel when invoked as a no-argument function.
 * It first clears the adapter's shade-picker close callback. It then runs two animations together:
 * a 200 ms animation of the picker's top margin, from the value in an IntRef to a target value,
 * and a 300 ms fade of the referenced view. When the set finishes, ArtworkAnimatorAdapter handles
 * the end. All mutable state arrives in Ref holders, so the caller and the listeners read and
 * write the same cells.
 */
package app.pelsalor

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import app.artwork.ArtworkAnimatorAdapter
import com.synonex.videoinspector.pelsalor.ColorListAdapter
import kotlin.jvm.internal.Ref

/**
 * Fields are untyped and are cast back in invoke. The mode decides which branch runs, and any
 * other mode throws.
 */
class ColorPanelAnimator private constructor(
	private val mode: Int,
	private val index: Int,
	private val adapter: Any?,
	private val state: Any?,
	private val first: Any?,
	private val second: Any?,
	private val layout: Any?
) : Function0<Any?> {

	/**
	 * The only public entry point. It always uses mode 0 and stores targetValue as index.
	 */
	constructor(
		adapter: ColorListAdapter,
		startValue: Ref.IntRef,
		targetValue: Int,
		frame: Ref.ObjectRef<*>,
		secondRef: Ref.ObjectRef<*>,
		frameLayout: FrameLayout
	) : this(0, targetValue, adapter, startValue, frame, secondRef, frameLayout)

	override fun invoke(): Any? {
		return when (mode) {
			0 -> {
				val listAdapter = adapter as ColorListAdapter
				// The callback is set to null before any animator is built, so the adapter holds
				// no close callback while the panel animates.
				listAdapter.shadePickerCloseCallback = null

				val animatorSet = AnimatorSet()
				// Animates from the current margin to index. For example, an element of 0 and an
				// index of 600 move the top margin from 0 to 600 over 200 ms.
				val animator1 = ValueAnimator.ofInt(
					(state as Ref.IntRef).element,
					index
				)
				val frameRef = first as Ref.ObjectRef<*>
				animator1.addUpdateListener(TopMarginUpdater(frameRef, animator1, 1))
				animator1.setDuration(200L)

				// frameRef.element must be a View here. TopMarginUpdater also casts it to
				// HorizontalColorPickRecyclerView.
				val animator2 = ObjectAnimator.ofFloat(frameRef.element as View, View.ALPHA, 1.0f, 0.0f)
				animator2.setDuration(300L)

				// The set ends only when the longer 300 ms fade ends, so the end listener fires
				// after the margin animation is already done.
				animatorSet.playTogether(animator1, animator2)
				animatorSet.addListener(
					ArtworkAnimatorAdapter(
						second as Ref.ObjectRef<*>,
						layout as FrameLayout,
						3
					)
				)
				animatorSet.start()
				Unit
			}
			// Mode 1 (kotlin-reflect's parameter-annotation loader) is kept in
			// ColorPanelAnimatorLibraryKinds.kt; only mode 0 can be constructed here.
			else -> throw IllegalStateException("ColorPanelAnimator mode $mode")
		}
	}
}

/*
 * Starts a one-shot top-margin animation once the listened view reports a layout change. The
 * listener removes itself, then animates the picker's margin from startValue to the value in
 * colorRef over 200 ms. It passes all of its shared state to ColorListOverlayListener, which
 * reacts to that animation's lifecycle.
 */
package app.pelsalor

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import app.util2.AppUtils
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.pelsalor.ColorListAdapter
import com.synonex.videoinspector.view.ColorPanelView
import kotlin.jvm.internal.Ref

class ColorPanelLayoutListener(
	val startValue: Int,
	val panelView: ColorPanelView,
	val frameLayout: FrameLayout,
	val activity: BaseActivityKt,
	val adapter: ColorListAdapter,
	val colorRef: Ref.IntRef,
	val frameRef: Ref.ObjectRef<*>,
	val secondRef: Ref.ObjectRef<*>,
) : View.OnLayoutChangeListener {
	override fun onLayoutChange(view: View?, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {
		// The listener detaches before animating, so later layout passes cannot start a second
		// animation. A null view makes !! throw.
		view!!.removeOnLayoutChangeListener(this)
		// colorRef.element is read at layout time, not when the listener was created, so later
		// changes to the ref are respected.
		val valueAnimator = ValueAnimator.ofInt(startValue, colorRef.element)
		valueAnimator.addUpdateListener(
			TopMarginUpdater(
				frameRef,
				valueAnimator,
				0,
			),
		)
		valueAnimator.addListener(
			ColorListOverlayListener(
				startValue,
				panelView,
				frameLayout,
				activity,
				adapter,
				colorRef,
				frameRef,
				secondRef,
			),
		)
		AppUtils.logInfo("ColorListAdapter", "on layout start anim")
		valueAnimator.duration = 200L
		valueAnimator.start()
	}
}

/*
 * When the animation ends, covers the container above and below the colour picker area with two
 * blank views that catch taps. One ColorPanelAnimator serves as their click target and as the
 * adapter's close callback. The heights are read from the shared `measuredHeight` Ref and from the
 * recycler view held in `recyclerViewRef`. So those must already be set when the animation ends,
 * and the Ref must hold a HorizontalColorPickRecyclerView or the cast throws.
 */
package app.pelsalor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.FrameLayout
import app.util2.AppUtils
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.pelsalor.ColorListAdapter
import com.synonex.videoinspector.pelsalor.HorizontalColorPickRecyclerView
import kotlin.jvm.internal.Ref

class ColorListOverlayListener(
    private val position: Int,
    private val anchorView: View,
    private val container: FrameLayout,
    private val activity: BaseActivityKt,
    private val colorAdapter: ColorListAdapter,
    private val measuredHeight: Ref.IntRef,
    private val recyclerViewRef: Ref.ObjectRef<*>,
    private val insetsRef: Ref.ObjectRef<*>
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val topOverlay = View(activity)
        // Example: measuredHeight 600 and anchor height 100 give a full-width top overlay 500 px
        // tall, starting at the container's top.
        val topHeight = measuredHeight.element - anchorView.height
        AppUtils.logInfo(
            "ColorListAdapter",
            "container height:${container.height} height:$topHeight"
        )
        container.addView(topOverlay, FrameLayout.LayoutParams(-1, topHeight))

        val bottomOverlay = View(activity)
        // Continuing the example: container 1800 minus 600 minus recycler 200 gives 1000. Gravity
        // 80 (Gravity.BOTTOM) pins that overlay to the container's bottom, so it covers 800 to
        // 1800. That leaves 500 to 800 uncovered, which is the anchor plus the recycler.
        val bottomHeight = container.height - measuredHeight.element - (recyclerViewRef.element as HorizontalColorPickRecyclerView).height
        AppUtils.logInfo("ColorListAdapter", "bottom height:$bottomHeight")
        val bottomParams = FrameLayout.LayoutParams(-1, bottomHeight)
        bottomParams.gravity = 80
        container.addView(bottomOverlay, bottomParams)

        val panelAnimator = ColorPanelAnimator(
            colorAdapter,
            measuredHeight,
            position,
            recyclerViewRef,
            insetsRef,
            container
        )
        @Suppress("UNCHECKED_CAST")
        colorAdapter.shadePickerCloseCallback = panelAnimator as () -> Unit
        val guardedClickListener = GuardedClickListener(activity, panelAnimator)
        topOverlay.setOnClickListener(guardedClickListener)
        bottomOverlay.setOnClickListener(guardedClickListener)
    }
}

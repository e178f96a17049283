/*
 * Waits for the first global layout in which the view has nonzero size, detaches itself, then runs
 * one of three setups chosen by mode, with context and activity cast to different types per mode.
 * Mode 0 hides loading and initialises the concat present view with the first loaded page's
 * drawable; mode 1 scrolls a color picker list; any other mode fills the repeat screen's range
 * seek bar preview.
 */
package app.beltalor

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.artwork.SwitchLambda
import app.layout.RangeLayoutCalc
import com.synonex.videoinspector.concat.BeltaLorActivity
import com.synonex.videoinspector.pelsalor.HorizontalColorPickRecyclerView
import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity
import com.synonex.videoinspector.snippet.repeat.SnippetViewHolder
import kotlin.jvm.internal.Ref
import kotlin.math.min
import repeat.InfiniteCount
import app.gif.repeat.SnippetPageController
import app.util2.AppUtils

class LayoutReadyListener(view: RecyclerView, val context: Any, val activity: Any, val mode: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    val view: View = view

    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                // Zero-size layouts are skipped, so the listener stays registered until a real
                // measurement arrives; removing it first keeps the setup from running twice.
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    (view as RecyclerView)
                    val activity = context as ConcatPageController
                    activity.activity.hideLoading()
                    val activity2 = this.activity as BeltaLorActivity
                    val presentView = activity2.binding.presentView
                    // Needs at least one loaded page.
                    val state = activity2.loadedItems.get(0) as BeltaLorAlignPage
                    val descriptor = state.gifDrawable
                    val lifecycle = activity2.lifecycle
                    val job = SwitchLambda(3, presentView, activity2)
                    presentView.initPresenter(descriptor, lifecycle, activity2.binding.seekBar, InfiniteCount.INSTANCE, null)
                    presentView.bindControls(activity2, null)
                    // The SwitchLambda is invoked only after the presenter and controls are bound.
                    job()
                }
                return
            }
            1 -> {
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    (view as HorizontalColorPickRecyclerView)
                    // In this mode context is the item list and activity holds the selected index.
                    val total = (context as ArrayList<*>).lastIndex
                    val selected = activity as Ref.IntRef
                    // Scrolls three past the selection, capped at the last index: selection 5
                    // among 7 items (last index 6) scrolls to 6.
                    val index = min(selected.element + 3, total)
                    view.scrollToPosition(index)
                    val msg = "selected:${selected.element} last:${total}"
                    AppUtils.logInfo("index", msg)
                }
                return
            }
            else -> {
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    (view as RecyclerView)
                    val activity = context as SnippetPageController
                    val activity2 = this.activity as GifSnippetRepeatActivity
                    // Position 1 must already be laid out as a SnippetViewHolder, otherwise this
                    // throws.
                    val found = activity2.binding.recyclerView.findViewHolderForAdapterPosition(1)
                    val snippetHolder = found as? SnippetViewHolder
                    if (snippetHolder == null) {
                        throw IllegalStateException("take no view holder")
                    }
                    val wrapper = snippetHolder.binding
                    val seekBar = wrapper.rangeSeekBar
                    val frameWidth = activity2.frameWidth
                    val frameHeight = activity2.frameHeight
                    val frames = activity2.frames
                    // Fitting reads the preview layout's width and height, which are only
                    // meaningful after layout.
                    val multiple = RangeLayoutCalc.fit(frameWidth, frameHeight, seekBar.previewLayout.width, seekBar.previewLayout.height)
                    seekBar.showPreview(multiple, frames.size)
                    seekBar.frameList = frames
                    activity2.binding.repeatPanel.visibility = View.VISIBLE
                }
                return
            }
        }
    }
}

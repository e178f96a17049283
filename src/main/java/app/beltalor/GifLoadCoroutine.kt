/*
 * Imports the picked gifs one by one, builds their frames and the aspect ratio list, then sets up
 * the page's two horizontal lists, color panel and buttons. The activity's frameItems, loadedItems
 * and aspectRatios are shared state that the import step fills and later steps read. If no gif is
 * accepted, a crash report is launched and the load-failure path runs instead of any UI setup.
 */
package app.beltalor

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.aspect2.AspectRatio
import app.artwork.ClickHandler
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.concat.AspectRatioAdapter
import com.synonex.videoinspector.concat.`ConcatPageController$initPicturesRecv$4`
import com.synonex.videoinspector.concat.`ConcatPageController$initView$4`
import com.synonex.videoinspector.concat.DragToReorderItemTouchCallback
import com.synonex.videoinspector.concat.BeltaLorActivity
import com.synonex.videoinspector.concat.PictureAdapter
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia
import com.synonex.videoinspector.utils.HorizontalItemDecoration
import com.synonex.videoinspector.view.ColorPanelView
import com.synonex.videoinspector.view.GravitySnapHelper
import app.common.StringFormat
import app.crash.CrashReportLauncher
import app.dialog.LoadingDialogConfigurer
import font.FontLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.Closeables
import app.util2.AppUtils

class GifLoadCoroutine(
    private val activity: BeltaLorActivity,
    private val list: ArrayList<PickedMedia>,
    private val dialog: LoadingDialogConfigurer,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // number of picked gifs that could not be used
        val skipped = Ref.IntRef()

        // The lists are emptied first, so a repeated load starts fresh rather than appending to
        // an earlier run's frames.
        activity.frameItems.clear()
        activity.loadedItems.clear()
        activity.aspectRatios.clear()

        val start = SystemClock.uptimeMillis()
        var progress = 0L

        for (media in list) {
            AppUtils.logInfo("BeltaLorPage", "handle:$media")
            // Imports run one after another. withContext suspends until each one finishes on the
            // IO dispatcher, then control returns to the caller's context for the progress update.
            withContext(Dispatchers.IO) { ConcatImportJob(activity, media, skipped, activity).importMedia() }
            // The counter is raised before the call, so the dialog shows 1 after the first item
            // and list.size after the last.
            dialog.updateProgress(++progress)
        }

        val frameCount = activity.frameItems.size
        val width = activity.canvasWidth
        val height = activity.canvasHeight
        val gifs = activity.loadedItems
        val gifCount = gifs.size
        val timeUsed = SystemClock.uptimeMillis() - start
        AppUtils.logInfo(
            "BeltaLorPage",
            "frameCount:$frameCount canvas:${width}x$height accept gif count:$gifCount time used:$timeUsed"
        )

        // On this early return hideLoading is not called, and none of the lists or buttons below
        // are set up.
        if (gifs.isEmpty()) {
            val error = Exception()
            GlobalScope.launch(
                StringFormat.contextFor(4, Dispatchers.IO),
                block = (CrashReportLauncher("handle gifs failed", error, null) as suspend CoroutineScope.() -> Unit)
            )
            activity.onLoadFailed()
            return
        }

        for (gif in gifs) {
            // prepareFrames runs once per accepted gif, in loadedItems order.
            BeltaLorActivity.prepareFrames(activity, gif)
        }

        val ratioSize = Closeables.ratioSize(activity.canvasWidth, activity.canvasHeight)
        AppUtils.logInfo("BeltaLorPage", "pick aspect ratio:$ratioSize")

        activity.previewSize = ratioSize

        val ratios = activity.aspectRatios

        // aspectRatios was emptied at the start, so any entry here was added since then. An entry
        // already matching the canvas ratio is marked selected. Otherwise a new selected entry
        // sized from the canvas goes to the front.
        val current = ratios.firstOrNull { it.size == activity.previewSize }
        if (current == null) {
            val added = AspectRatio(activity.previewSize, true)
            added.updateMinDimension(activity.canvasWidth, activity.canvasHeight)
            ratios.add(0, added)
        } else {
            current.selected = true
        }

        // ComparatorFactory(0) orders the list only when it holds two or more entries.
        if (ratios.size > 1) {
            ratios.sortWith(ComparatorFactory(0))
        }

        activity.hideLoading()

        val controller = activity.pageController
        val host = controller.activity

        host.bgMode = 0
        // A background color of 0 is what makes TransparencyCanvas draw its checkered tile instead
        // of a solid fill.
        host.backgroundColor = 0

        val ratioList = host.binding.firstList
        ratioList.layoutManager = LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false)
        val ratioAdapter = AspectRatioAdapter(host)
        val ratioDecoration = HorizontalItemDecoration(host.resources.getDimensionPixelSize(R.dimen.photo_item_spacing), ratioAdapter)
        ratioList.addItemDecoration(ratioDecoration)
        ratioList.adapter = ratioAdapter
        val ratioSnapHelper = GravitySnapHelper()
        ratioSnapHelper.attachToRecyclerView(ratioList)
        ratioSnapHelper.snapSpeed = 50.0f
        ratioList.addOnScrollListener(`ConcatPageController$initView$4`(controller))
        val ratioAnimator = ratioList.itemAnimator as? SimpleItemAnimator
        // Change animations are off, so notifyItemChanged calls from selection or count updates
        // redraw a row without a crossfade.
        ratioAnimator?.setSupportsChangeAnimations(false)

        FontLoader.applyTo(host.binding.firstText)

        controller.updateCountText()

        val colorPanel: ColorPanelView = host.binding.colorPanel
        colorPanel.setBorderColor(host.getColor(R.color.bg_panel_border))
        // The panel starts with the background color just reset above.
        colorPanel.setColor(host.backgroundColor)

        d_2.o(host.binding.bgColorButton, ConcatClickHandler(host, 1))

        val pictureList = host.binding.secondList
        pictureList.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(pictureList, controller, host, 0))
        pictureList.layoutManager = LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false)

        val pictureAdapter = PictureAdapter(host)
        val callback = DragToReorderItemTouchCallback(pictureAdapter)
        // ItemTouchHelper with the drag callback lets the user reorder pictures by dragging them.
        ItemTouchHelper(callback).attachToRecyclerView(pictureList)
        val spacing = host.resources.getDimensionPixelSize(R.dimen.photo_item_spacing)
        pictureList.addItemDecoration(HorizontalItemDecoration(spacing, pictureAdapter))
        pictureList.adapter = pictureAdapter
        val pictureSnapHelper = GravitySnapHelper()
        pictureSnapHelper.attachToRecyclerView(pictureList)
        pictureSnapHelper.snapSpeed = 50f
        pictureList.addOnScrollListener(`ConcatPageController$initPicturesRecv$4`(controller))
        val pictureAnimator = pictureList.itemAnimator as? SimpleItemAnimator
        pictureAnimator?.supportsChangeAnimations = false

        FontLoader.applyTo(host.binding.secondText)

        controller.refreshPictures()

        d_2.o(host.binding.toolButton, ClickHandler(12, host, controller))

        // Content is made visible only after both lists and the buttons are set up.
        host.binding.contentLayout.visibility = View.VISIBLE

        val skippedCount = skipped.element
        // skipped is raised by the import jobs. A toast with the count appears only when at least
        // one gif was skipped.
        if (skippedCount > 0) {
            activity.showToast("已跳过${skippedCount}张无效动图")
        }
        androidx.media3.common.util.c_2.A(activity.javaClass.simpleName, null, activity.lifecycleScope, Dispatchers.IO, 2)
    }

}

/*
 * Builds the pictures page from a list of picked media and wires its click callbacks.
 * InitViewsTask resolves each picked item on the IO dispatcher and keeps only images with positive
 * bounds. It fills the activity's frame list and the list of aspect-ratio groups, then starts the
 * frame pipeline. Back on the calling context it either shows the empty view or sets up the
 * picture list, the aspect-ratio list and the color panel, and schedules a cache cleanup.
 * PicturePickClickAction launches the artwork coroutine, and QuateToLambda is attached as its
 * completion handler, so the loading view is hidden however that job ends.
 */
package app.quateto.pick

import android.os.SystemClock
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.aspect2.AspectRatio
import com.synonex.videoinspector.quateto.attr.background.BackgroundPickPopupDialog
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia
import com.synonex.videoinspector.quateto.DragToReorderItemTouchCallback
import com.synonex.videoinspector.quateto.PictureAdapter
import com.synonex.videoinspector.quateto.`PicturePickController$initView$3`
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.attr.`AttributeController$initView$3`
import com.synonex.videoinspector.quateto.attr.aspectratio.AspectRatioAdapter
import com.synonex.videoinspector.utils.HorizontalItemDecoration
import com.synonex.videoinspector.view.GravitySnapHelper
import app.media.Logger
import app.util2.ResultKt
import app.pipeline.MessagePool
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import adloader.LayoutChangeListener
import app.dialog.LoadingDialogConfigurer
import app.dispatch.DispatchTask
import app.media.Closeables
import app.media.MediaKind
import app.media.UriFileStore
import apputil.CacheDirs

/**
 * Callbacks of the pictures GIF page: [kind] 1 handles the back click,
 * every other kind hides the loading view once a job has completed.
 */
class QuateToLambda(
    private val activity: QuateToActivity,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * The untyped argument is cast to Throwable only for kinds other than 1, because those
     * instances are used as job completion handlers.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            1 -> {
                // The guard drops a second tap, so a rapid double tap on back does not call finish
                // twice.
                if (!activity.clickGuard.isDoubleClick()) {
                    Logger.logInfo("QuateToPage", "click back")
                    activity.finish()
                }
            }
            else -> invoke(arg as Throwable?)
        }
    }

    /**
     * The throwable is ignored: invokeOnCompletion passes null on normal completion and the cause
     * on failure or cancellation, and both cases just hide the loading view.
     */
    fun invoke(e: Throwable?) {
        activity.hideLoading()
    }
}

/** Click handlers of the picture picker: [kind] 0 starts the artwork, any other kind picks pictures. */
class PicturePickClickAction(
    private val activity: QuateToActivity,
    private val controller: FrameInserter,
    private val kind: Int
) : (View) -> Unit {

    fun onClick(view: View) {
        when (kind) {
            0 -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    // When no pictures were accepted, a toast is shown and no coroutine is
                    // launched.
                    if (activity.pictures2.isEmpty()) {
                        activity.showToast("\u60a8\u8fd8\u672a\u6dfb\u52a0\u56fe\u7247\u54e6\uff5e")
                    } else {
                        Logger.logInfo("PicPickCtrl", "click start artwork")
                        // Failures inside the artwork coroutine go to the exception handler, and
                        // the completion handler hides the loading view whether the coroutine
                        // succeeded or not.
                        activity.lifecycleScope.launch(
                            Dispatchers.Main + PicPickExceptionHandler(activity, 1),
                            block = { OpenArtworkCoroutine(activity, controller).run(this) }
                        ).invokeOnCompletion(QuateToLambda(activity, 0))
                    }
                }
            }
            else -> {
                if (!activity.clickGuard.isDoubleClick()) {
                    Logger.logInfo("PicPickCtrl", "click empty view")
                    // Picking from the empty view always inserts at position 0.
                    controller.insertAt(0)
                }
            }
        }
    }

    /**
     * Delegates to onClick, so an instance can be passed wherever a View click lambda is expected.
     */
    override fun invoke(view: View) {
        onClick(view)
    }
}

/**
 * Collects the picked media into frames on the IO dispatcher, then sets up
 * the picture list and the attribute panel of the page.
 */
class InitViewsTask(
    private val activity: QuateToActivity,
    private val result: List<PickedMedia>,
    private val progress: LoadingDialogConfigurer
) : suspend (CoroutineScope) -> Unit {

    /**
     * Precondition: result must not be empty, because its first item names the frame folder; an
     * empty list throws at result[0].
     */
    override suspend fun invoke(scope: CoroutineScope) {
        var skippedCount = 0
        val startTime = SystemClock.uptimeMillis()
        withContext(Dispatchers.IO) {
            val frameRoot = File(activity.getExternalFilesDir(null), "frmext")
            frameRoot.mkdir()
            val firstUri = result[0].uri
            // The folder name is a hash of the first URI, so picking the same first item again
            // reuses the same folder under frmext.
            val folderName = ResultKt.hashId(firstUri.toString()).toString()
            activity.mediaUri = firstUri
            val frameDir = File(frameRoot, folderName)
            frameDir.mkdir()
            activity.tempFile = frameDir
            Logger.logInfo("QuateToPage", "prepare frame folder:$frameDir")
            val frames = activity.pictures2
            // Both lists are cleared before they are refilled, so running this again replaces the
            // earlier results instead of adding to them.
            frames.clear()
            Logger.logInfo("QuateToPage", "handle frame count:" + result.size)
            val aspectRatios = activity.pictures
            aspectRatios.clear()
            for (media in result) {
                Logger.logInfo("QuateToPage", "handle:$media")
                val resolved = UriFileStore.resolveFile(activity, media.uri, media.path)
                // Items that cannot be resolved or are not images are counted as skipped; they are
                // reported in a toast after setup.
                if (resolved != null && MediaKind.isImage(resolved.second as MediaKind)) {
                    val file = resolved.first as File
                    val (width, height) = com.bumptech.glide.c_2.r(file).let { (it.first as Number).toInt() to (it.second as Number).toInt() }
                    // A zero or negative width or height also counts as skipped, and that picture
                    // is left out of both lists.
                    if (width > 0 && height > 0) {
                        val size = Closeables.aspectSize(width, height)
                        // Pictures with equal aspect size share one AspectRatio entry. For
                        // example, with sizes A, A and B, the second A raises the first entry's
                        // picCount once and updates its minimum dimension, B gets a new unselected
                        // entry, and the list ends as [A, B].
                        val existing = aspectRatios.firstOrNull { it.size == size }
                        if (existing == null) {
                            // The first aspect ratio found starts selected
                            val item = AspectRatio(size, aspectRatios.isEmpty())
                            item.updateMinDimension(width, height)
                            aspectRatios.add(item)
                        } else {
                            existing.picCount++
                            existing.updateMinDimension(width, height)
                        }
                        frames.add(PictureInfo(file, size, width, height))
                    } else {
                        Logger.logInfo("QuateToPage", "invalid bound")
                        skippedCount++
                    }
                } else {
                    Logger.logInfo("QuateToPage", "not image")
                    skippedCount++
                }
            }
            Logger.logInfo("QuateToPage", "accept frame count:" + frames.size + " aspectRatios:" + aspectRatios)
            // With no accepted frames, the pool and pipeline are never started, and the empty view
            // is shown after withContext returns.
            if (frames.isEmpty()) {
                return@withContext
            }
            val first = frames[0]
            // The preview size comes from the first accepted frame only, and it also sizes the
            // message pool.
            val canvasSize = Closeables.aspectSize(first.index, first.order)
            activity.previewSize = canvasSize
            MessagePool.initPool(activity.counters, canvasSize, first.index, first.order)
            val owner = activity.pickController.activity
            owner.lifecycleScope.launch(Dispatchers.Main, block = SizeLabelUpdater(null, owner) as suspend CoroutineScope.() -> Unit)
            // The pipeline runs in this IO withContext scope, so withContext does not return until
            // its child coroutines finish.
            MessagePool.runPipeline(this, activity, progress, frames)
        }
        // The time logged covers the whole IO stage, including the pipeline.
        Logger.logInfo("QuateToPage", "handle result time used:" + (SystemClock.uptimeMillis() - startTime))
        if (activity.pictures2.isEmpty()) {
            activity.showEmptyView()
        } else {
            activity.hideLoading()

            val pickController = activity.pickController
            val pickHost = pickController.activity
            val pictureList = pickHost.binding.pictureList
            pictureList.layoutManager = LinearLayoutManager(pickHost, RecyclerView.HORIZONTAL, false)
            val pictureAdapter = PictureAdapter(pickHost)
            val touchCallback = DragToReorderItemTouchCallback(pictureAdapter)
            // Attaching the drag callback lets the user reorder the picture list by dragging
            // items.
            ItemTouchHelper(touchCallback).attachToRecyclerView(pictureList)
            pictureList.addItemDecoration(
                HorizontalItemDecoration(pickHost.resources.getDimensionPixelSize(2131165684), pictureAdapter)
            )
            pictureList.adapter = pictureAdapter
            val pictureSnapHelper = GravitySnapHelper()
            pictureSnapHelper.attachToRecyclerView(pictureList)
            pictureSnapHelper.scrollMsPerInch = 50.0f
            pictureList.addOnScrollListener(`PicturePickController$initView$3`(pickController))
            (pictureList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            com.bumptech.glide.d_2.A(pickHost.binding.pictureListIndicator)
            com.bumptech.glide.d_2.o(pickHost.binding.startButton, PicturePickClickAction(pickHost, pickController, 0))

            val preview = activity.binding.previewContainer
            // If the preview is already laid out and no layout is pending, a task is posted after
            // 50 ms; otherwise the work waits for the next layout change.
            if (ViewCompat.isLaidOut(preview) && !preview.isLayoutRequested) {
                preview.postDelayed(DispatchTask(6, activity), 50L)
            } else {
                preview.addOnLayoutChangeListener(LayoutChangeListener(7, activity))
            }

            val attrController = activity.playerHelper
            val attrHost = attrController.activity
            val aspectRatioList = attrHost.binding.aspectRatioList
            aspectRatioList.layoutManager = LinearLayoutManager(attrHost, RecyclerView.HORIZONTAL, false)
            val aspectRatioAdapter = AspectRatioAdapter(attrHost)
            aspectRatioList.addItemDecoration(
                HorizontalItemDecoration(attrHost.resources.getDimensionPixelSize(2131165684), aspectRatioAdapter)
            )
            aspectRatioList.adapter = aspectRatioAdapter
            val aspectSnapHelper = GravitySnapHelper()
            aspectSnapHelper.attachToRecyclerView(aspectRatioList)
            aspectSnapHelper.scrollMsPerInch = 50.0f
            aspectRatioList.addOnScrollListener(`AttributeController$initView$3`(attrController))
            (aspectRatioList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            com.bumptech.glide.d_2.A(attrHost.binding.aspectRatioIndicator)
            // The title is updated only after the aspect-ratio adapter is attached.
            attrController.updateTitle()
            val colorPanel = attrHost.binding.colorPanelView
            colorPanel.setBorderColor(attrHost.getColor(2131099817))
            colorPanel.setColor(attrHost.backgroundColor)
            // Each tap on the color button creates a new BackgroundPickPopupDialog and shows it
            // under the tag BackgroundPickPopup.
            com.bumptech.glide.d_2.o(attrHost.binding.colorButton) { BackgroundPickPopupDialog(attrHost).show(attrHost.supportFragmentManager, "BackgroundPickPopup") }

            // Clean the cached pages after one minute
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // The delay runs in the activity's lifecycleScope, so if that scope is cancelled
                // within the minute, the cache is never cleared.
                delay(TimeUnit.MINUTES.toMillis(1L))
                Logger.logInfo("QuateToPage", "time's up to clean pages")
                CacheDirs.clear()
            }

            val skipped = skippedCount
            // The toast is shown only when at least one item was skipped, and the skipped count is
            // built into the message.
            if (skipped > 0) {
                activity.showToast("\u5df2\u8df3\u8fc7" + skipped + "\u5f20\u65e0\u6548\u56fe\u7247")
            }
            androidx.media3.common.util.c_2.A(
                activity.javaClass.simpleName, null,
                activity.lifecycleScope, Dispatchers.IO, 2
            )
        }
    }
}

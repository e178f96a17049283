package com.synonex.videoinspector.concat

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.aspect2.AspectRatio
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.BeltaLorBinding
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.quateto.BasePicturesPickActivity
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia
import app.beltalor.ConcatClickHandler
import app.beltalor.AspectRatioErrorHandler
import app.beltalor.ConcatFrameSource
import app.beltalor.ConcatPageController
import app.beltalor.FrameDrawable
import app.beltalor.FrameItem
import app.beltalor.FramePreloader
import app.beltalor.BeltaLorAlignPage
import app.beltalor.GifLoadCoroutine
import app.beltalor.GifClearCoroutine
import app.beltalor.LoadedFrameItem
import app.beltalor.TransparencyCanvas
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media.Logger
import repeat.InfiniteCount
import viewbinding.ViewBindingProperty

/**
 * Screen that joins the picked GIFs: frames of every page are flattened into frameItems in pick
 * order, and loadedItems keeps one page per picked file.
 */
class BeltaLorActivity : BasePicturesPickActivity(R.layout.gif_concat) {

    // Binds the gif_concat view set as content by the constructor's layout id.
    val binding: BeltaLorBinding by ViewBindingProperty { activity: BeltaLorActivity ->
        BeltaLorBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    var canvasWidth = 0
    var canvasHeight = 0

    val frameItems = ArrayList<FrameItem>()
    val loadedItems = ArrayList<BeltaLorAlignPage>()
    @JvmField
    val pageController = ConcatPageController(this)

    /** Canvas ratios offered in the ratio list, one per aspect of the imported GIFs. */
    @JvmField
    val aspectRatios = ArrayList<AspectRatio>()

    /** 0 draws the checker tile behind transparent pixels; otherwise backgroundColor fills. */
    var bgMode = 0

    /** Colour shown while the background chooser is open; see PreviewColorCoroutine. */
    @JvmField
    var previewColor = 0

    /** No GIF could be used: the loading dialog closes and the page is left. */
    fun onLoadFailed() {
        hideLoading()
        finish()
    }

    override fun onPickMedias(medias: ArrayList<*>?) {
        @Suppress("UNCHECKED_CAST")
        val list = medias as ArrayList<PickedMedia>
        val option = addOption(true)
        option.maxProgress = list.size.toLong()
        val presentView = binding.presentView
        d_2.A(presentView.binding.coverImage)
        presentView.setSurfaceBackgroundColor(getColor(R.color.TransparentPixel))
        presentView.setKeepScreenOn(true)
        // Pages load one at a time on Main, so each page's frames are appended after the previous
        // page's and indices in frameItems follow pick order.
        // GifLoadCoroutine imports the picks in order, advancing option's progress, and builds
        // frameItems page by page.
        lifecycleScope.launch(Dispatchers.Main + AspectRatioErrorHandler(this, 1), block = GifLoadCoroutine(this, list, option)).invokeOnCompletion {
            // Runs after success, failure or cancellation, so the cover is hidden in every case.
            presentView.hideCoverIfReady()
        }
        d_2.o(binding.actionButton, ConcatClickHandler(this, 3))
    }

    companion object {
        @JvmStatic
        fun prepareFrames(activity: BeltaLorActivity, page: BeltaLorAlignPage) {
            val descriptor = page.gifDrawable
            val frames = descriptor.frames
            val preloader = descriptor.graphicControl as FramePreloader?
            val size = frames.size
            val items = activity.frameItems
            for (i in 0 until size) {
                // True for the first frame of each page, or when the previous frame needs a
                // restore.
                val prevFrame = if (i == 0 || frames[i - 1].needsRestore()) true else false
                val currentFrame = frames[i]
                // The mask reads the delay as unsigned 16-bit, so 5 gives 50 ms; a frame with no
                // control block gets 0.
                val graphicControl = currentFrame.graphicControl
                // GIF delays are stored in hundredths of a second
                val timestamp =
                    if (graphicControl != null) (graphicControl.delayTime.toLong() and 0xffffL) * 10
                    else 0L
                items.add(FrameItem(page, preloader, i, prevFrame, timestamp))
            }
            val lastIndex = items.size - 1
            var last = items[lastIndex]
            // The shared list's last item is now this page's final frame; a delay above 100 ms is
            // clamped, so 250 ms becomes 100.
            if (last.timestamp > 100) {
                Logger.info("BeltaLorPage", "adjust delay:${last.timestamp}")
                last.timestamp = 100L
            }
            // Replaced with a LoadedFrameItem holding the same fields, which marks the end of this
            // page within frameItems.
            items[lastIndex] = LoadedFrameItem(last.page, last.preloader, last.index, last.cached, last.timestamp)
        }
    }

    /**
     * Playback stops and the view is recycled before the frame caches and raw data of every loaded
     * page are dropped.
     */
    override suspend fun clearFramesSuspend() {
        val gifView = binding.presentView.gifView
        gifView.joinPlayJob()
        gifView.stopPlayback()
        releaseOnce()
        delay(30)
        loadedItems.forEach { gciPage ->
            gciPage.gifDrawable.frames.forEach { frame ->
                frame.cache = null
                frame.rawData = null
            }
        }

    }

    suspend fun applyAspectRatio(aspectRatio: AspectRatio) {
        Logger.info("BeltaLorPage", "apply $aspectRatio")
        val cw = binding.presentView
        val playerView = cw.gifView

        if (playerView.isPlayJobActive) {
            cw.hideCoverIfReady()
        }
        playerView.stopPlayback()

        canvasWidth = aspectRatio.min.width
        canvasHeight = aspectRatio.min.height
        pageController.updateSizeText()
        previewSize = aspectRatio.size
        // pauseDisplay drops each page's frames cached at the old size and stops its preloads;
        // resumeDisplay lets preloading start again for the new canvas.
        loadedItems.forEach { page ->
            page.pauseDisplay()
            page.updateRenderMode()
            page.resumeDisplay()
        }
        val gifView = cw.findViewById<GifPhotoView>(R.id.gifView)!!
        // Needs at least one loaded page; an empty list throws here.
        val firstPage = loadedItems[0].gifDrawable
        val transCanvas = TransparencyCanvas(this)
        val frameSource = ConcatFrameSource(this, transCanvas)
        cw.frameSource = frameSource
        val drawable = FrameDrawable(firstPage, frameSource, transCanvas, gifView, transCanvas.buffers[transCanvas.currentIndex])
        binding.seekBar?.let {
            drawable.progressBar = it
            // The seek bar range follows the frame source width rather than a frame count.
            it.max =  frameSource.getWidth()
        }
        drawable.frameState.displaying = InfiniteCount.INSTANCE
        drawable.frameState.loopCount = 0
        gifView.setGifDrawable(drawable)
        cw.binding.fitModeButton0.performClick()
        cw.frameSource?.index = -1
        playerView.startPlaying()
    }

    /**
     * Rebuilds frameItems from loadedItems in their current order (after a reorder or a delete)
     * and restarts playback; onDone runs once the frames are rebuilt. Failures are handled as
     * list changes, and the loading dialog is hidden on completion either way.
     */
    fun rebuild(onDone: (() -> Unit)?) {
        lifecycleScope.launch(Dispatchers.Main + AspectRatioErrorHandler(this, 2), block = GifClearCoroutine(this, onDone))
            .invokeOnCompletion(ConcatClickHandler(this, 2))
    }

    /**
     * Runs the action on Main; failures go to the exception handler, and the click handler runs on
     * completion either way.
     */
    fun launchTask(action: () -> Unit) {
        lifecycleScope.launch(Dispatchers.Main + AspectRatioErrorHandler(this, 2)) {
            action()
        }.invokeOnCompletion(ConcatClickHandler(this, 2))
    }
}

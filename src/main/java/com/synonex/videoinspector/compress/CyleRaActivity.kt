/*
 * Page that loads a picked GIF, shows it as a playable sample and wires the controls for colour
 * count, compression strength and output width, plus the compress and preview buttons. onPickFile
 * launches loadSample on the main dispatcher. loadSample parses the file on the IO dispatcher and
 * passes the resulting drawable to setupSamplePresent, which sizes the present view, binds
 * playback and connects the seek bars to the lazily created SamplePresenter and SampleMaker.
 * samplePopupShowing is shared with SampleNoAlignPopupDialog, so the resume event leaves playback
 * paused while that popup is open. releaseSample stops playback and drops cached frame data when
 * the producing pipeline asks for it.
 */
package com.synonex.videoinspector.compress

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import repeat.InfiniteCount
import app.gif.GifDrawableWrapper
import viewbinding.ViewBindingProperty
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.CyleRaBinding
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.gif.PickFile
import com.synonex.videoinspector.reart.BaseProducingActivity
import app.media.Logger
import app.media.ScreenUtil
import app.media.ScreenUtils
import app.gif2.SampleMakerTask
import font.FontLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ellavan.LongPressTouchListener
import app.artwork.dimension.SeekBarStepper
import app.systembar.DialogBuilder
import app.cylera.SampleInfo
import app.cylera.SampleMaker
import app.cylera.SamplePresenter
import app.util2.AppUtils
import app.util2.ProgressLogger
import app.cylera.GifPhotoTask
import app.cylera.SampleMakerClickHandler
import app.cylera.SamplePresentClickHandler
import app.gif.decoder.GifFrameDecoder
import app.gif.decoder.GifPreloader
import app.gif2.readFileSize
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

open class CyleRaActivity : BaseProducingActivity(R.layout.gif_compress), SampleMakerTask {

    /**
     * Set by SampleNoAlignPopupDialog while it is shown and cleared when it goes away; the present
     * view's resume event checks it.
     */
    @JvmField var samplePopupShowing = false

    /**
     * Binds to the first child of the content frame, which is the root inflated from the layout
     * passed to the constructor; the !! fails if the content frame is absent.
     */
    val binding: CyleRaBinding by ViewBindingProperty { activity: CyleRaActivity ->
        CyleRaBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    /**
     * Both controllers are lazy, so each is created on first use, once this activity is fully
     * constructed.
     */
    val sampleController: SamplePresenter by lazy {
        SamplePresenter(this)
    }
    val makerController: SampleMaker by lazy {
        SampleMaker(this)
    }

    /**
     * Playback is joined and stopped, and any producer job is cancelled, before the cached and raw
     * frame data of the samples is set to null.
     */
    final override suspend fun releaseSample() {
        val gifView = binding.gifPresentView.getGifView()
        gifView.joinPlayJob()
        gifView.stopPlayback()
        // producer is nullable; when it is null, no job is cancelled.
        producer?.cancelJob()
        com.bumptech.glide.d_2.t(30L)
        // drop the cached frame data of every presented sample
        for (item in sampleController.items) {
            for (frame in item.desc.descriptor.frames) {
                frame.cache = null
                frame.rawData = null
            }
        }
    }

    // The producing pipeline frees the page's frames through clearFramesSuspend: here, the samples'.
    override suspend fun clearFramesSuspend() = releaseSample()

    final override fun onRestore() {
        // Playback restarts immediately, while presenting the current sample again is queued as a
        // coroutine on the main dispatcher.
        binding.gifPresentView.restartPlayback()
        lifecycleScope.launch(Dispatchers.Main) {
            sampleController.present()
        }
    }

    /**
     * Runs inside ImmersionActivity.onCreate, so this dialog exists before any code that follows
     * super.onCreate. Compared with the default dialog, it sets a zero background colour and
     * different flags.
     */
    final override fun skipLoadingDialog(): Boolean {
        loadingDialog = DialogBuilder(this).apply {
            options.gravity = 0
            options.backgroundColor = 0
            options.flagC = true
            options.flagF = false
            build()
        }
        return true
    }

    final override fun onPickFile(file: PickFile) {
        // Any exception from loading is logged through this handler instead of crashing the page.
        // invokeOnCompletion hides the loading dialog whether the load finished, failed or was
        // cancelled.
        lifecycleScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
            Logger.logErrorArgs("CyleRaPage", "load sample crash:", throwable)
        }) {
            loadSample(file)
        }.invokeOnCompletion { hideLoading() }
        // Runs as soon as launch returns, before loadSample has finished, so the status-bar spacer
        // and the back button are set up without waiting for the file.
        val statusBarHeight = ScreenUtil.getStatusBarHeight()
        binding.statusBarSpace.updateLayoutParams<ViewGroup.LayoutParams> {
            height = statusBarHeight
        }
        AppUtils.logDebug("CyleRaPage", "adjust status bar height:$statusBarHeight")
        com.bumptech.glide.d_2.o(binding.backButton) { finish() }
    }

    /**
     * Parses the picked GIF on the IO dispatcher together with its size text, builds the preview
     * drawable on the present view's GIF view the way GifPresentView.initPresenter does, and hands
     * both to setupSamplePresent as the first sample.
     */
    suspend fun loadSample(file: PickFile) {
        // readFileSize returns the parsed descriptor; the size text comes back through sizeHolder
        // and is passed on as the sample's name.
        val sizeHolder = Ref.ObjectRef<String>()
        val descriptor = withContext(Dispatchers.IO) { readFileSize(sizeHolder, file.tempFile) }
        val presentView = binding.gifPresentView
        descriptor.graphicControl = GifPreloader(lifecycleScope, descriptor)
        val decoder = GifFrameDecoder(descriptor)
        decoder.decoderState = presentView
        setupSamplePresent(file, GifPhotoTask(descriptor, decoder, presentView.getGifView(), 2), sizeHolder.element)
    }

    /**
     * Sets the upper bound of the dimension bar. The default returns the source width unchanged,
     * so the bar spans 10 to the original width.
     */
    open fun adjustHeight(compressVal: Float): Float {
        return compressVal
    }

    /**
     * Called from setupSamplePresent only when the sample is under 10 px on either side, in place
     * of the dimension controls.
     */
    open fun onSampleReady() {}

    /**
     * Open so a subclass can replace the whole setup; adjustHeight and onSampleReady let it change
     * only the width bound or react to small samples.
     */
    open fun setupSamplePresent(file: PickFile, sample: GifDrawableWrapper, name: String) {
        val item = SampleInfo(sample, name, 0.0f, 0, null, 48)
        val presenter = sampleController
        presenter.items.add(item)
        val playback = item.desc
        val sampleWidth = playback.descriptor.scaledWidth
        val sampleHeight = playback.descriptor.scaledHeight
        val widthDiff = sampleWidth - sampleHeight
        // A sample counts as landscape only when its width exceeds its height by more than 18% of
        // the height. For example, 1280x720 gives 560/720 ≈ 0.78 and is landscape, while 760x700
        // gives 60/700 ≈ 0.086 and is not; square and portrait samples never qualify.
        val isLandscape = widthDiff > 0 && widthDiff.toFloat() / sampleHeight > 0.18f
        val heightRatio = if (isLandscape) 0.5 else 0.54
        val activity = presenter.activity
        val screenHeight = ScreenUtils.getScreenSize(activity).y
        // The view takes 50% of the screen height for landscape samples and 54% otherwise; on a
        // 2400 px screen that is 1200 or 1296.
        val presentHeight = (screenHeight * heightRatio).toInt()
        AppUtils.logDebug(
            "SamplePresentCtrl",
            "screenHeight:$screenHeight isLandscape:$isLandscape presentHeight:$presentHeight"
        )
        val presentView = activity.binding.gifPresentView
        presentView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = presentHeight
        }
        presentView.setSurfaceBackgroundColor(activity.getColor(2131099823))
        val lifecycle = activity.lifecycle
        val progressBar = activity.binding.progressSeekBar
        presentView.findViewById<GifPhotoView>(2131296711)!!.bindGifDrawable(playback, lifecycle, progressBar, InfiniteCount.INSTANCE)
        presentView.bindControls(activity, null)
        // While the no-align popup is showing, the sample is left paused.
        presentView.setOnResumeEvent {
            if (!activity.samplePopupShowing) {
                activity.binding.gifPresentView.getGifView().resumePlay()
            }
            // The page resumes the sample itself (or keeps it paused): no automatic resume.
            true
        }
        presenter.present()
        // Playback is resumed once more from a separate main-dispatcher coroutine, so
        // setupSamplePresent itself does not wait.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            com.bumptech.glide.d_2.t(50L)
            activity.binding.gifPresentView.getGifView().resumePlay()
        }
        // Both navigation buttons use the same handler type, told apart only by its last argument;
        // replay presents the current item again.
        com.bumptech.glide.d_2.o(activity.binding.samplePrevButton, SamplePresentClickHandler(activity, presenter, 0))
        com.bumptech.glide.d_2.o(activity.binding.sampleNextButton, SamplePresentClickHandler(activity, presenter, 1))
        com.bumptech.glide.d_2.o(activity.binding.sampleReplayButton) { presenter.present() }
        // The labels keep their default typeface when FontLoader returns none.
        val typeface = FontLoader.getTypeface()
        if (typeface != null) {
            activity.binding.titleText.typeface = typeface
            activity.binding.colorTitleText.typeface = typeface
            activity.binding.dimensionTitleText.typeface = typeface
            activity.binding.dimensionValueText.typeface = typeface
            activity.binding.sizeText.typeface = typeface
            activity.binding.compressTitleText.typeface = typeface
            activity.binding.qualityText.typeface = typeface
            activity.binding.compressLevelText.typeface = typeface
            activity.binding.colorCountText.typeface = typeface
        }
        val maker = makerController
        val makerActivity = maker.activity
        // The label shows the current colorAmount and is rewritten on every seek-bar change, after
        // the new value is stored in the maker.
        makerActivity.binding.colorCountText.text = "颜色数量：" + maker.colorAmount
        val colorCountBar = makerActivity.binding.colorCountSeekBar
        // Colour count ranges from 10 to 256 and starts at the maker's current value. Progress is
        // truncated to an Int, so 37.8 is stored as 37.
        colorCountBar.initRange(10.0f, 256.0f, maker.colorAmount.toFloat())
        colorCountBar.setOnProgressChangedListener { progress ->
            maker.colorAmount = progress.toInt()
            makerActivity.binding.colorCountText.text = "颜色数量：" + maker.colorAmount
        }
        makerActivity.binding.compressLevelText.text = "压缩力度：" + maker.quality
        val compressBar = makerActivity.binding.compressLevelSeekBar
        // Compression strength ranges from 0.4 to 6.0, and the progress value is stored as given.
        compressBar.initRange(0.4f, 6.0f, maker.quality.toFloat())
        compressBar.setOnProgressChangedListener { progress ->
            maker.quality = progress
            makerActivity.binding.compressLevelText.text = "压缩力度：" + maker.quality
        }
        val decoder = sample.descriptor
        val initWidth = decoder.scaledWidth
        val initHeight = decoder.scaledHeight
        ProgressLogger.log("init dimension:", initWidth, "x", initHeight, "SampleMakerCtrl")
        // Resizing is offered only when both sides are at least 10 px, which matches the bar's
        // lower bound of 10. Smaller samples skip the dimension controls and get onSampleReady
        // instead.
        if (initWidth >= 10 && initHeight >= 10) {
            val enabledColor = makerActivity.getColor(R.color.color_loading_backdrop)
            val disabledColor = makerActivity.getColor(2131099707)
            val minusButton = makerActivity.binding.dimensionMinusButton
            val plusButton = makerActivity.binding.dimensionPlusButton
            val dimensionBar = makerActivity.binding.dimensionSeekBar
            val stepper = SeekBarStepper(minusButton, dimensionBar, enabledColor, disabledColor, plusButton, 1)
            val minusTouch = LongPressTouchListener()
            com.bumptech.glide.d_2.o(minusButton) { stepper.decrease(dimensionBar) }
            minusButton.setOnTouchListener(minusTouch)
            val plusTouch = LongPressTouchListener()
            com.bumptech.glide.d_2.o(plusButton) { stepper.increase(dimensionBar) }
            plusButton.setOnTouchListener(plusTouch)
            // Width is the resized dimension. sourceScale starts at the original width, which is
            // also the bar's starting value, and the bar's maximum is adjustHeight of it.
            maker.sourceScale = initWidth.toFloat()
            maker.showProgress(makerActivity, initWidth, initHeight)
            dimensionBar.initRange(
                10f,
                makerActivity.adjustHeight(maker.sourceScale),
                maker.sourceScale
            )
            dimensionBar.setOnProgressChangedListener { progress ->
                val targetWidth = progress.toInt()
                // Height follows the source aspect ratio. For a 480x270 source, dragging to 240
                // shows 240 x roundToInt(240 / 480 * 270) = 135.
                maker.showProgress(makerActivity, targetWidth, AppUtils.roundToInt(progress / initWidth * initHeight))
            }
        } else {
            com.bumptech.glide.d_2.A(makerActivity.binding.dimensionLayout)
            com.bumptech.glide.d_2.A(makerActivity.binding.dimensionDivider)
            makerActivity.onSampleReady()
        }
        // A new handler is built on every click; compress and preview differ only in the handler's
        // last argument.
        com.bumptech.glide.d_2.o(makerActivity.binding.compressButton) {
            SampleMakerClickHandler(makerActivity, maker, sample, file, 0).invoke(it)
        }
        com.bumptech.glide.d_2.o(makerActivity.binding.previewButton) {
            SampleMakerClickHandler(makerActivity, maker, sample, file, 1).invoke(it)
        }
        androidx.media3.common.util.c_2.A(
            javaClass.simpleName,
            null,
            lifecycleScope,
            Dispatchers.IO,
            2
        )
    }
}

/**
 * Shows the presenter's current sample again (ShowGifCoroutine through showItem): the first one
 * once it is added, the same one on replay and after a restore.
 */
private fun SamplePresenter.present() {
    // Throws if items is empty or currentIndex is out of range; setupSamplePresent adds an item
    // before the first call.
    showItem(items[currentIndex], currentIndex)
}

/*
 * A screen for re-editing a picked GIF. onPickFile loads the file into gifPresentView, and once it
 * is shown, setupArt copies its size and loop count into controller and the loop fields, then
 * wires the controls. The crop thumbnail opens CropPopupDialog; its confirm calls applyCrop, which
 * writes the crop into controller in both image pixels and crop-view coordinates. rotation and
 * loopCount are public vars, and updateRotationText and updateLoopCountText re-render their labels
 * from them, so these must be called after either value changes.
 */
package com.synonex.videoinspector.reart

import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.GifReArtBinding
import com.synonex.videoinspector.gif.PickFile
import app.media.Logger
import app.gif3.GifReArtState
import repeat.InfiniteCount
import com.synonex.videoinspector.gif.GifPresentView
import viewbinding.ViewBindingProperty
import androidx.lifecycle.lifecycleScope
import app.artwork.ActionLambda
import app.artwork.LiveDataObserver
import app.ellavan.LongPressTouchListener
import app.gif3.ReArtClickHandler
import app.gif3.ReArtCountStepListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GifReArtActivity : BaseProducingActivity(R.layout.gif_re_art) {
    /**
     * Binds to the first child of the content frame, so it must not be read before the layout is
     * inflated; otherwise findViewById or getChildAt yields null and the !! throws.
     */
    internal val binding: GifReArtBinding by ViewBindingProperty { activity: GifReArtActivity ->
        GifReArtBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }
    val controller = GifReArtState(this)
    var rotation: Int = 0
    var loopEnabled: Boolean = false
    var loopCount: Int = 0
    var targetLoopCount: Int = 0
    var activeTint: Int = 0
    var inactiveTint: Int = 0

    override fun onPickFile(file: PickFile) {
        val gifPresentView = binding.gifPresentView
        gifPresentView.setSurfaceBackgroundColor(getColor(R.color.colorPrimary))
        // The first callback sets up the page and refreshes both labels. The second finishes the
        // activity.
        GifPresentView.loadFile(
            gifPresentView,
            file.tempFile,
            lifecycle,
            binding.progressView,
            { setupArt(file); updateRotationText(); updateLoopCountText() },
            { finish() },
            InfiniteCount.INSTANCE,
            null, null, 0
        )
        d_2.o(binding.btnBack) { onBackPressed() }
    }

    /**
     * Wires the page once its GIF is shown: rotate and flip (one job at a time), the loop count
     * steps (0..50, starting at the GIF's own count), the speed bar, the crop chooser behind the
     * crop thumbnail, and the make button.
     */
    private fun setupArt(file: PickFile) {
        val presentView = binding.gifPresentView
        val renderer = presentView.artDrawable ?: return
        val descriptor = renderer.descriptor
        controller.imageWidth = descriptor.dimension.width
        controller.imageHeight = descriptor.dimension.height
        // A negative loop count from the descriptor becomes 0. Both the start value and the target
        // therefore read as the infinite-loop label.
        targetLoopCount = descriptor.loopCount.coerceAtLeast(0)
        loopCount = targetLoopCount
        activeTint = getColor(R.color.text_primary)
        inactiveTint = getColor(R.color.text_item_subtitle)
        // Both handlers share one Ref, so each can see the Job the other stored.
        val jobRef = Ref.ObjectRef<Job?>()
        d_2.o(binding.linearLayout, ReArtClickHandler(jobRef, this, presentView, 0))
        d_2.o(binding.linearLayout2, ReArtClickHandler(jobRef, this, presentView, 1))
        val minusTouch = LongPressTouchListener()
        d_2.o(binding.btnLoopMinus, ReArtCountStepListener(0, this, minusTouch))
        // The same LongPressTouchListener instance is given both to the step listener and as the
        // button's touch listener, so both see the same touch state.
        binding.btnLoopMinus.setOnTouchListener(minusTouch)
        val plusTouch = LongPressTouchListener()
        d_2.o(binding.btnLoopPlus, ReArtCountStepListener(1, this, plusTouch))
        binding.btnLoopPlus.setOnTouchListener(plusTouch)
        binding.playSpeedSeekBar.observeSpeed(this, LiveDataObserver(2, presentView))
        binding.cropThumbnailView.fitToAspectRatio(controller.imageWidth, controller.imageHeight)
        d_2.o(binding.cropThumbnailView) {
            // Opens only when no chooser is already open and clickGuard does not report a double
            // click.
            if (controller.cropDialog == null && !clickGuard.isDoubleClick()) {
                lifecycleScope.launch {
                    presentView.gifView.joinPlayJob()
                    // The dialog is built only after the play job is joined. It receives the
                    // renderer as crop input, uses hasAlphaLayer as its animated flag, calls
                    // applyCrop on confirm, and resumes preview playback when dismissed.
                    val dialog = CropPopupDialog(this@GifReArtActivity, renderer, renderer.hasAlphaLayer, { applyCrop() }) {
                        presentView.gifView.resumeIfNeeded()
                    }
                    // Stored before show, so a second click arriving while the dialog opens is
                    // turned away by the null check above.
                    controller.cropDialog = dialog
                    dialog.show(supportFragmentManager, "ReArtCropChooser")
                }
            }
        }
        d_2.o(binding.textView, ActionLambda(20, this, file, presentView))
    }

    /**
     * The crop chooser's confirm: the crop view's window, from its size to the GIF's, becomes the
     * page's crop; nearly the whole GIF counts as no crop. ActionLambda kind 5 then shows it.
     */
    private fun applyCrop() {
        val cropView = controller.cropDialog?.binding?.cropView ?: return
        val window = cropView.actualCropRect
        val width = cropView.width.toFloat()
        val height = cropView.height.toFloat()
        // Example: in a 900x600 crop view, an 899x599 window leaves a 1-pixel gap on each side
        // (under 2), so this counts as no crop and all crop state is cleared.
        if (width - window.width() < 2f && height - window.height() < 2f) {
            controller.cropEnabled = false
            controller.cropRect.setEmpty()
            controller.cropRectF.setEmpty()
        } else {
            // Scales view coordinates to image pixels. With a 900x600 view and a 300x200 image,
            // both scales are 1/3, so the window (90,60,540,360) becomes cropRect (30,20,180,120).
            // cropRectF keeps the unscaled window for the chooser to restore.
            val xScale = controller.imageWidth / width
            val yScale = controller.imageHeight / height
            controller.cropRect.set((window.left * xScale).toInt(), (window.top * yScale).toInt(), (window.right * xScale).toInt(), (window.bottom * yScale).toInt())
            controller.cropRectF = window
            controller.cropEnabled = true
        }
        app.ellavan.ActionLambda(5, controller, this, binding.gifPresentView.gifView).invoke()
    }

    fun updateRotationText() {
        val textView = binding.tvRotation
        textView.setText(rotation.toString() + "°")
        // Example: a rotation of 90 shows "90°" in text_primary. Only a rotation of 0 gets
        // deep_blue1.
        var colorRes = if (rotation == 0) R.color.deep_blue1 else R.color.text_primary
        textView.setTextColor(getColor(colorRes))
    }

    fun updateLoopCountText() {
        val textView: TextView = binding.tvLoopCount
        if (loopCount == 0) {
            textView.setText(R.string.infinite_loop)
        } else {
            textView.setText(loopCount.toString())
        }
        // deep_blue1 marks a count equal to the GIF's own. Each step button dims at its limit:
        // minus at 0 and plus at 50. For example, at 5 with an original of 3, the label is
        // text_primary and both buttons stay active.
        val colorRes = if (loopCount == targetLoopCount) R.color.deep_blue1 else R.color.text_primary
        textView.setTextColor(getColor(colorRes))
        binding.btnLoopMinus.setColorFilter(if (loopCount > 0) activeTint else inactiveTint)
        binding.btnLoopPlus.setColorFilter(if (loopCount < 50) activeTint else inactiveTint)
        val mainCtrl = "choosed loopCount:$loopCount"
        Logger.v("GifReArtPage", mainCtrl)
    }
}

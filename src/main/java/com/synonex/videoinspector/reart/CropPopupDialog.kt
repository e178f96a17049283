/*
 * A popup fragment for choosing a crop on a playing GIF preview. onViewCreated sizes the preview
 * to the frame's aspect within 85% of the screen's x size and 65% of its long side. It then styles
 * the window through DialogBuilder, animates the panel in, and 200 ms later calls setupCropView.
 * setupCropView wires confirm and cancel, plays the GIF in gifView, and restores the aspect ratio
 * and any saved crop from activity.controller. Confirm runs onCropChanged before dismissing.
 * Teardown in onDestroyView reports onDismissed and clears the controller's reference to this
 * dialog.
 */
package com.synonex.videoinspector.reart

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.aspect.AspectRatio
import app.aspectratio.AspectRatioItemViewState
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.ReartCropDialogBinding
import com.synonex.videoinspector.view.BaseDialogFragment
import app.gif.decoder.GifFrameDecoder
import app.gif.GifFrameRenderer
import app.cylera.GifPhotoTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.media.Logger
import repeat.InfiniteCount
import app.common.StringFormat
import app.snap.SnapEdge
import app.systembar.DialogBuilder
import app.media.ScreenUtil
import app.media.ScreenUtils
import kotlinx.coroutines.Dispatchers
import viewbinding.ViewBindingDelegates

class CropPopupDialog(
    @JvmField val activity: GifReArtActivity,
    private var cropInput: GifFrameRenderer?,
    private val animated: Boolean,
    val onCropChanged: () -> Unit,
    private val onDismissed: () -> Unit,
) : BaseDialogFragment(R.layout.reart_crop_dialog) {
    internal val binding: ReartCropDialogBinding by ViewBindingDelegates.viewBinding(this, ReartCropDialogBinding::bind)

    /**
     * Every dismissal path, cancel and both buttons included, plays the panel's hide animation
     * first and only then calls dismissSafely.
     */
    override fun dismiss() {
        binding.panel.animateHide {
            dismissSafely()
        }
    }

    /**
     * A cancel, such as a back press or outside tap, is routed into the animated dismiss.
     */
    override fun cancelDialog(dialog: Dialog) {
        dismiss()
    }

    fun setupCropView(frameRenderer: GifFrameRenderer) {
        d_2.o(binding.btnConfirm) {
            onCropChanged()
            dismiss()
        }
        d_2.o(binding.btnCancel) {
            dismiss()
        }
        // Consumes clicks on the panel itself
        d_2.o(binding.panel) {}
        val gifView = binding.gifView
        gifView.coroutineContextOverride = activity
        gifView.setSurfaceBackgroundColor(Color.WHITE)
        gifView.setOnTouchListener(null)
        // When opened from GifReArtActivity, animated is the renderer's hasAlphaLayer, so only
        // GIFs with an alpha layer get a transparent background here.
        if (this.animated) {
            gifView.transparentBackground = true
        }
        val gifState = frameRenderer.gifDrawable
        gifState.graphicControl.cancelLoads()
        val frameDecoder = GifFrameDecoder(gifState)
        val photoTask = GifPhotoTask(gifState, gifView, frameDecoder, 3)
        gifView.bindGifDrawable(photoTask, lifecycle, null, InfiniteCount.INSTANCE)
        gifView.setSpeed(0.6f)
        binding.previewContainer.setVisibility(View.VISIBLE)
        gifView.setVisibility(View.VISIBLE)
        // Picking the free ratio passes false as the fixed flag, so the crop window can then take
        // any shape; every other ratio locks it to widthRatio:heightRatio.
        binding.aspectRatioBar.setItemSelectedListener { item ->
            val ratio = (item as AspectRatioItemViewState).aspectRatioItem.aspectRatio
            binding.cropView.setAspectRatio(ratio.widthRatio, ratio.heightRatio, ratio != AspectRatio.ASPECT_FREE)
        }
        val cropView = binding.cropView
        val controller = activity.controller
        val ratio = controller.aspectRatio
        val fixAspectRatio = (ratio != AspectRatio.ASPECT_FREE)
        cropView.setAspectRatio(ratio.widthRatio, ratio.heightRatio, fixAspectRatio)
        binding.aspectRatioBar.populateAspectRatios(ratio, controller.cropEnabled, controller.imageWidth, controller.imageHeight)
        // A saved crop is restored only if one was applied. GifReArtActivity.applyCrop stores
        // cropRectF in the crop view's own coordinates, so these edges map straight back onto this
        // same view. Without a saved crop, the SnapEdge positions are left untouched.
        if (controller.cropEnabled) {
            val cropBounds = controller.cropRectF
            SnapEdge.LEFT.position = cropBounds.left
            SnapEdge.RIGHT.position = cropBounds.right
            SnapEdge.TOP.position = cropBounds.top
            SnapEdge.BOTTOM.position = cropBounds.bottom
            cropView.cropOverlay.hasSavedRect = true
        }
    }

    fun dismissSafely() {
        try {
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            Logger.logThrowable("ReArtCropChooser", e)
        }
    }

    /**
     * onDismissed runs first. From GifReArtActivity this resumes preview playback. Clearing
     * controller.cropDialog afterwards lets the crop thumbnail open a new chooser, since its click
     * handler requires that field to be null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onDismissed.invoke()
        activity.controller.cropDialog = null
        cropInput = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        run {
            // With no renderer, the method returns before any sizing or setup, so the dialog stays
            // empty.
            val frameRenderer = cropInput ?: return
            val maxWidth = (ScreenUtils.getScreenSize(activity).x * 0.85f).toInt()
            val maxHeight = (ScreenUtil.getInstance().longSide * 0.65f).toInt()
            val frameProvider = frameRenderer.frameProvider
            val msg = "dimension:" + frameProvider.width + "x" + frameProvider.height + " max:" + maxWidth + "x" + maxHeight
            Logger.v("ReArtCropChooser", msg)
            // Worked example with a 918 x 1521 max: a 400x300 frame has aspect 1.333, giving
            // 918x688, which fits. A 100x400 frame has aspect 0.25, so 918/0.25 = 3672 is too
            // tall; height is capped to 1521 and width becomes 1521*0.25 = 380.
            val aspect = (frameProvider.width.toFloat() / frameProvider.height)
            var imgWidth = maxWidth
            var imgHeight = (imgWidth.toFloat() / aspect).toInt()
            var rejectCount = 0
            if (imgHeight > maxHeight) {
                imgWidth = (maxHeight.toFloat() * aspect).toInt()
                imgHeight = maxHeight
                // Shrinks height one pixel at a time until the rounded width fits, counting the
                // steps in rejectCount for the log.
                while (true) {
                    if (imgWidth <= maxWidth) break
                    imgHeight--
                    imgWidth = (imgHeight.toFloat() * aspect).toInt()
                    rejectCount++
                }
                if (rejectCount > 0) {
                    Logger.v("ReArtCropChooser", "loop count:$rejectCount")
                }
            }
            val msg2 = "calculate dimension:" + imgWidth + "x" + imgHeight
            Logger.v("ReArtCropChooser", msg2)
            // A zero frame height gives an infinite aspect and an imgHeight of 0. A zero width
            // gives aspect 0, so imgWidth ends at 0. Either way the dialog is dismissed, and the
            // RuntimeException is thrown inside a GlobalScope coroutine rather than from
            // onViewCreated.
            if (imgWidth <= 0 || imgHeight <= 0) {
                val ex = IllegalStateException("dimension wrong")
                dismissAllowingStateLoss()
                GlobalScope.launch(StringFormat.contextOf(4, Dispatchers.IO)) {
                    throw RuntimeException("dimension wrong", ex)
                }
                return@run
            }
            kotlin.run {
                val previewView = binding.previewContainer
                val loadedParams = previewView.layoutParams
                loadedParams.width = imgWidth
                loadedParams.height = imgHeight
                previewView.layoutParams = loadedParams
            }
            kotlin.run {
                val dialog = this.dialog
                if (dialog != null) {
                    val builder = DialogBuilder.of(activity, dialog, "ReArtCropChooser")
                    val config = builder.options
                    config.gravity = Gravity.NO_GRAVITY
                    // flagC is full screen
                    config.flagC = false
                    builder.setBarColor(R.color.crop_dialog_bar)
                    builder.commit()
                }
            }
            kotlin.run {
                binding.panel.animateShow()
                // setupCropView runs 200 ms after the show animation starts, so the buttons and
                // preview are only wired after that delay.
                view.postOnAnimationDelayed({
                    this.setupCropView(frameRenderer)
                }, 200L)
            }
        }
    }
}

/*
 * A popup dialog in GifPelsaLorActivity for editing one frame's settings. Its fields start from
 * the AppendFrame settings, and FrameTweakSetup, which onViewCreated launches on the activity's
 * lifecycle scope, works on them. loadFrames runs ApplyPreviewContinuation on the dialog's own
 * scope with a callback. While the dialog exists, it sets the activity's popupVisible flag, which
 * the activity's consumeBack uses to swallow back presses. onDestroy clears that flag and can stop
 * GIF playback, unless skipCleanup is set.
 */
package com.synonex.videoinspector.pelsalor

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.lifecycleScope
import viewbinding.ViewBindingDelegates
import app.beltalor.ViewBindingFactory
import app.upgrade.ErrorHandler
import kotlinx.coroutines.Dispatchers
import app.pelsalor.AppendFrame
import app.pelsalor.ApplyPreviewContinuation
import kotlinx.coroutines.launch
import app.pelsalor.FrameTweakSetup
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.GifFramesManageFrameTweakDialogBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent

class FrameTweakPopupDialog(
    @JvmField
    val manageActivity: GifPelsaLorActivity,
    @JvmField
    val adapter: FrameAdapter,
    @JvmField
    val settings: AppendFrame,
    val stopGifOnDestroy: Boolean
) : BasePopupComponent(R.layout.gif_frames_manage_frame_tweak_dialog) {
    
    val binding: GifFramesManageFrameTweakDialogBinding by ViewBindingDelegates.viewBinding(this, ViewBindingFactory(11))

    @JvmField
    var startFrame = settings.background
    @JvmField
    var endFrame = settings.scaleMode
    @JvmField
    var loopPlayback = settings.floatPlay
    // The frame delay of the edited frame, as TweakPopupClickHandler compares it.
    var durationMs = settings.source.delayMs

    /**
     * When true, onDestroy leaves popupVisible and playback untouched.
     */
    var skipCleanup = false
    @JvmField
    var isRestored = false

    fun loadFrames(callback: () -> Unit) {
        // Runs on the main dispatcher with ErrorHandler added to the context. Because it uses the
        // dialog's lifecycleScope, it is cancelled when the dialog is destroyed, and the
        // completion handler still runs then.
        lifecycleScope.launch(Dispatchers.Main.plus(ErrorHandler(this))) {
            ApplyPreviewContinuation.applyPreview(this, this@FrameTweakPopupDialog, callback)
        }.invokeOnCompletion {
            // Whatever the outcome, the loading dialog applyPreview showed goes away.
            manageActivity.hideLoading()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Tapping outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            setWindowAnimations(R.style.AnimationBottomSheetDialogH)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val displayMetrics = Resources.getSystem().displayMetrics
            // Sized from the whole display, not the activity window, e.g. 1080 by 2400 gives 1026
            // by 2040.
            setLayout((displayMetrics.widthPixels * 0.95).toInt(), (displayMetrics.heightPixels * 0.85).toInt())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (skipCleanup) return
        manageActivity.popupVisible = false
        if (stopGifOnDestroy) {
            val gifImageView = manageActivity.binding.jalleRio.gifView
            gifImageView.stopPlayback()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup is tied to the activity's lifecycle rather than the dialog's. With
        // Dispatchers.Main it is dispatched later, so popupVisible is already true when it starts.
        manageActivity.lifecycleScope.launch(Dispatchers.Main) { FrameTweakSetup(80L, this@FrameTweakPopupDialog, view).setup(this) }
        manageActivity.popupVisible = true
    }
}

/*
 * Shows a progress popup for a sample processing job and later turns it into a result message. The
 * caller feeds updateProgress with counts. The block registered on the action button sets
 * progressLocked and calls onConfirm, and after that progress updates are ignored. showMessage
 * marks a result as shown, recolors the text and progress bar, and makes the dialog cancelable;
 * until then, onStart keeps it non-cancelable each time the dialog starts. The action button keeps
 * the screen on while the view exists, and onDismiss is called when the view is torn down.
 */
package com.synonex.videoinspector.artwork

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ArtworkSampleProcessingDialogBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent

import viewbinding.viewBinding

import java.util.Locale

class SampleProcessingPopupDialog(
    private val activity: BaseActivityKt,
    val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) : BasePopupComponent(R.layout.artwork_sample_processing_dialog) {
    val binding by viewBinding(ArtworkSampleProcessingDialogBinding::bind)
    /**
     * Set when the action button's block runs; from then on updateProgress returns without
     * changing the text or the bar.
     */
    var progressLocked = false

    /**
     * False until showMessage runs; onStart reads it so that restarting the dialog does not make a
     * finished popup non-cancelable again.
     */
    private var resultShown = false

    /**
     * Uses the success color for both the text and the progress bar, and turns back on the
     * back-press and outside-touch cancel that onStart turned off.
     */
    fun showMessage(message: String) {
        resultShown = true
        binding.progressText.apply {
            val color = context.getColor(R.color.text_success)
            setTextColor(color)
            text = message
            binding.progressView.setProgressColor(color)
        }
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    /**
     * Shows current/count as a percent with one decimal in the default locale, e.g. count 200 and
     * current 50 give 0.25, so the text is "25.0%" and the bar progress is 0.25.
     */
    fun updateProgress(count: Int, current: Int) {
        if (progressLocked) return
        val progress = current.toFloat() / count.toFloat()
        binding.progressText.text = String.format(Locale.getDefault(), "%.1f%%", progress * 100)
        binding.progressView.setProgress(progress)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested on the freshly created dialog, with a transparent window background so only
        // the layout's own shape shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            setWindowAnimations(R.style.DialogAnimationScaleFull)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the owner the popup is gone, then clears the keep-screen-on flag set in
        // onViewCreated.
        onDismiss()
        binding.actionButton.keepScreenOn = false
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Width is 81% of the physical screen width, e.g. 1080 px gives 874; height wraps the
            // content.
            window?.setLayout(
                (Resources.getSystem().displayMetrics.widthPixels * 0.81).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Runs on every start until a result is shown, so touch outside and back cannot close
            // the popup while progress is running.
            if (!resultShown) {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.apply {
            d_2.o(this) {
                progressLocked = true
                onConfirm()
            }
            keepScreenOn = true
        }
    }
}

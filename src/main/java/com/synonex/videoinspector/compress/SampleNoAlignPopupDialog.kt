/*
 * Popup shown over CyleRaActivity that cancels the sample's play job when its view is created. It
 * sets the activity's samplePopupShowing flag, so the page's resume event leaves playback paused.
 * onDestroy clears the flag, and it resumes the sample only if no button has set resumeOnDismiss.
 * When hasConfigMismatch is true, the title and message text are replaced.
 */
package com.synonex.videoinspector.compress

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import viewbinding.ViewBindingDelegates.viewBinding
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.CyleRaSampleNotAlignBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import com.synonex.videoinspector.gif.PickFile
import app.util2.AppUtils
import gif.parse.GifDescriptor

class SampleNoAlignPopupDialog(
    cyleRaActivity: CyleRaActivity,
    internal val sampleController: GifDescriptor,
    internal val pickFile: PickFile,
    private val hasConfigMismatch: Boolean
) : BasePopupComponent(R.layout.gif_compress_sample_not_align) {

    /**
     * Each of the three buttons sets this before dismissing, so onDestroy resumes playback only
     * when the popup went away some other way.
     */
    internal var resumeOnDismiss = false
    internal val cyleRaActivity: CyleRaActivity = cyleRaActivity
    val binding: CyleRaSampleNotAlignBinding by viewBinding(this, CyleRaSampleNotAlignBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(1)
            window?.let { window ->
                window.setWindowAnimations(R.style.Theme_Popup_NoAlign)
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cyleRaActivity.samplePopupShowing = false
        if (!resumeOnDismiss) {
            val TAG = "SampleNoAlignDialog"
            AppUtils.logDebug(TAG, "resume sample playing")
            cyleRaActivity.sampleController.activity.binding.gifPresentView.getGifView().resumePlay()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Width is 83% of the physical screen width; for example, 1080 px gives 896.
            it.setLayout((Resources.getSystem().displayMetrics.widthPixels * 0.83).toInt(), -2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The play job is cancelled and the flag is set as soon as the view exists, before any
        // button can be pressed.
        cyleRaActivity.binding.gifPresentView.getGifView().cancelPlayJob()
        cyleRaActivity.samplePopupShowing = true
        if (hasConfigMismatch) {
            binding.titleText.text = "制作配置未明确"
            binding.messageText.text = "参数配置与当前选定的样例不同，您可以："
        }
        com.bumptech.glide.d_2.o(binding.cancelButton) {
            resumeOnDismiss = true
            dismiss()
        }
        com.bumptech.glide.d_2.o(binding.resetButton) {
            resumeOnDismiss = true
            dismiss()
            // The flag is also cleared right after dismissing, ahead of the clear in onDestroy.
            cyleRaActivity.samplePopupShowing = false
        }
        com.bumptech.glide.d_2.o(binding.continueButton) {
            resumeOnDismiss = true
            dismiss()
        }
    }
}

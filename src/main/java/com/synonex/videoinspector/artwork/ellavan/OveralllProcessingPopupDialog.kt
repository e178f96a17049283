/*
 * Shows the sample's size and dltE while an overall build runs, and keeps the screen awake until
 * the view is torn down. onViewCreated fills the text, attaches the dismiss lambda to binding.b
 * and turns on keepScreenOn. onStart sizes the window and makes the dialog non-cancelable.
 * onDestroyView then invokes onCancel and clears keepScreenOn, so the caller learns of every close
 * through the same path.
 */
package com.synonex.videoinspector.artwork.ellavan

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ArtworkPostdevProcessingDialogBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import font.FontLoader
import app.ellavan.SampleInfo
import viewbinding.viewBinding

/**
 * Shown while the overall build is running. Outside-tap / back-press is
 * disabled, so the dialog only closes through its own button.
 */
class OveralllProcessingPopupDialog(
    private val activity: BaseActivityKt,
    private val sampleInfo: SampleInfo,
    private val onCancel: () -> Unit
) : BasePopupComponent(R.layout.artwork_postdev_processing_dialog) {

    val binding by viewBinding(ArtworkPostdevProcessingDialogBinding::bind)
    var dismissable = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            setWindowAnimations(R.style.DialogAnim)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCancel runs on every view destruction, not only after the button, so any teardown of
        // the dialog notifies the caller.
        onCancel.invoke()
        binding.b.keepScreenOn = false
    }

    override fun onStart() {
        super.onStart()
        // The width is 81% of the system display width, truncated, so 1080px gives 874.8 and then
        // 874px.
        val width = (Resources.getSystem().displayMetrics.widthPixels * 0.81).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This is applied in onStart because dialog is non-null by then, and it is applied again
        // on every start.
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        com.bumptech.glide.d_2.o(binding.b) { tButtonOverallCancelClick() }

        val tWidth: TextView = binding.f
        val tHeight: TextView = binding.c
        tWidth.text = "${sampleInfo.width}x${sampleInfo.height}"
        tHeight.text = sampleInfo.dltE.toString()
        FontLoader.loadTypefaceOrNull()?.let {
            tWidth.typeface = it
            tHeight.typeface = it
        }

        // Both sides must exceed 900, so a 1000x800 sample keeps the layout's default hint text
        // and color.
        if (sampleInfo.width > 900 && sampleInfo.height > 900) {
            val newWidth: TextView = binding.e
            newWidth.setText(R.string.artwork_hint_overall_2)
            newWidth.setTextColor(activity.getColor(R.color.postdev_white))
        }

        // Keep the screen awake while the build is running.
        binding.b.keepScreenOn = true
    }

    // region clicks
    private fun tButtonOverallCancelClick() {
        dismiss()
    }
    // endregion
}

/*
 * Shows the current sample's size and dltE beside the chosen paid dimension and zoom scale, and
 * pauses the activity's sample playback while it is open. onViewCreated fills the four text views,
 * attaches the cancel lambda to binding.b and pauses playback. onResume then chooses the label and
 * handler lambda for binding.c from PurchaseState. samplePaused is the only state that the click
 * handlers share with onDestroy: the use-paid and cancel handlers set it before dismissing, while
 * the buy handler leaves it false and does not dismiss.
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
import com.synonex.videoinspector.databinding.ArtworkPostdevNosampleDialogBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import app.artwork.dimension.DimensionItem
import font.FontLoader
import app.ellavan.SampleInfo
import purchase.PurchaseState
import app.media.Logger
import viewbinding.viewBinding

/**
 * Closing the dialog resumes the sample playback unless a button
 * asked to keep it paused.
 */
class OverallNoSamplePopupDialog(
    @JvmField val activity: ArtworkPostDevActivity,
    private val sampleInfo: SampleInfo,
    private val purchaseInfo: DimensionItem,
    val presenter: () -> Unit
) : BasePopupComponent(R.layout.artwork_postdev_nosample_dialog) {

    private val binding by viewBinding(ArtworkPostdevNosampleDialogBinding::bind)
    /**
     * Only the use-paid and cancel handlers set this to true, and once it is true onDestroy skips
     * resuming playback.
     */
    var samplePaused = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            setWindowAnimations(R.style.DialogAnim)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Returning early keeps playback paused after use-paid or cancel, while every other way of
        // closing the dialog reaches the resume call below.
        if (samplePaused) return
        Logger.logInfo("NoSampleDialog", "resume sample playing")
        activity.samplePresentController.resumeCurrentGif()
    }

    var initialized = false

    override fun onResume() {
        super.onResume()
        binding.c.apply {
            // This is checked again on every resume, so the label and handler follow whatever
            // needsPurchase returns for the paid width and height at that moment.
            if (PurchaseState.needsPurchase(purchaseInfo.width, purchaseInfo.height)) {
                Logger.logInfo("NoSampleDialog", "on resume no purchase")
                setText(R.string.artwork_buy)
                com.bumptech.glide.d_2.o(this) { tButtonOnloadBuyClick() }
            } else {
                Logger.logInfo("NoSampleDialog", "on resume purchased")
                setText(R.string.artwork_use_paid)
                com.bumptech.glide.d_2.o(this) { tButtonOnloadUsePaidClick() }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The width is 86% of the system display width, truncated, so a 1080px-wide screen gives
        // 928.8 and then 928px, and the height wraps the content.
        val width = (Resources.getSystem().displayMetrics.widthPixels * 0.86).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tWidth: TextView = binding.g
        val tHeight: TextView = binding.f
        val newWidth: TextView = binding.e
        val newHeight: TextView = binding.d
        val rubik = FontLoader.loadTypefaceOrNull()
        rubik?.let {
            tWidth.typeface = it
            tHeight.typeface = it
            newWidth.typeface = it
            newHeight.typeface = it
        }

        val width = sampleInfo.width
        tWidth.text = "${width}x${sampleInfo.height}"
        tHeight.text = sampleInfo.dltE.toString()
        newWidth.text = "${purchaseInfo.width}x${purchaseInfo.height}"
        newHeight.text = activity.makeController.zoomScale.toString()
        com.bumptech.glide.d_2.o(binding.b) { tButtonOverallCancelClick() }


        // This pause pairs with the resume in onDestroy and runs once each time the view is
        // created.
        activity.samplePresentController.pauseCurrentGif()
        Logger.logInfo("NoSampleDialog", "on show")
    }

    // region clicks
    private fun tButtonOnloadBuyClick() {
        // Buy calls presenter without dismissing, so the dialog stays open and samplePaused stays
        // false.
        presenter()
    }

    private fun tButtonOnloadUsePaidClick() {
        // The flag is set before dismiss so that onDestroy sees it and leaves playback paused.
        samplePaused = true
        presenter()
        dismiss()
    }

    private fun tButtonOverallCancelClick() {
        samplePaused = true
        dismiss()
    }
    // endregion
}

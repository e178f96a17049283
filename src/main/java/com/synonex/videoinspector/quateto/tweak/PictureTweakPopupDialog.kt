/*
 * Hosts a ClipImageView in a popup where the user adjusts how one picture sits in its frame. The
 * dialog ignores touches outside it and covers 92% of the screen width and 83% of its height. Once
 * the view exists, the preview background copies the activity's foreground color, or the default
 * selector when that color is 0. Each control is bound to its own action object, and a task is
 * posted 30 ms later.
 */
package com.synonex.videoinspector.quateto.tweak

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.b
import app.binding.BindingFactory
import app.clip.ClipAlignAction
import app.clip.ClipImageState
import app.clip.TweakClickHandler
import app.clip.TweakDialogClickAction
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.PictureTweakDialogBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import com.synonex.videoinspector.quateto.QuateToActivity
import app.artwork.CaseClickHandler
import app.quateto.pick.PictureInfo
import app.quateto.pick.ViewStateHelper
import viewbinding.ViewBindingDelegates

class PictureTweakPopupDialog(
    val activity: QuateToActivity,
    val listener: PictureInfo
) : BasePopupComponent(R.layout.picture_tweak_dialog) {

    /**
     * ClipImageState is built from the activity alone, once per dialog instance.
     */
    val matrixHelper = ClipImageState(activity)
    val binding: PictureTweakDialogBinding by ViewBindingDelegates.viewBinding(this, BindingFactory(4))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Outside touches do not close the dialog, so edits end only through the cancel or confirm
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            setWindowAnimations(R.style.dialog_fade_anim)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // System metrics give the full screen size, so 1080x2400 yields a 993x1992 window.
            val dm = Resources.getSystem().displayMetrics
            val width = (dm.widthPixels * 0.92).toInt()
            val height = (dm.heightPixels * 0.83).toInt()
            setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 0 means no foreground color has been chosen, so the default selector drawable is shown
        // instead.
        if (activity.foregroundColor == 0) {
            binding.previewBackground.setBackgroundResource(R.drawable.picsgif_selector_bg_default)
        } else {
            binding.previewBackground.setBackgroundColor(activity.foregroundColor)
        }

        // Cancel and confirm share one action class and differ only by code 0 or 1.
        d_2.o(binding.cancelButton, TweakDialogClickAction(this, 0))
        d_2.o(binding.confirmButton, TweakDialogClickAction(this, 1))

        // Both fill toggles receive the dialog, the toggle itself and the clip view, in different
        // argument orders.
        d_2.o(binding.fillWidthToggle, TweakClickHandler(binding.clipImage, binding.fillWidthToggle, this))
        d_2.o(binding.fillHeightToggle, TweakClickHandler(this, binding.fillHeightToggle, binding.clipImage))

        // All align and fit actions act on the same clip view and differ only by the integer code,
        // 0 through 5.
        d_2.o(binding.alignCenterButton, ClipAlignAction(binding.clipImage, 1))
        d_2.o(binding.alignTopButton, ClipAlignAction(binding.clipImage, 2))
        d_2.o(binding.alignBottomButton, ClipAlignAction(binding.clipImage, 3))
        d_2.o(binding.alignLeftButton, ClipAlignAction(binding.clipImage, 4))
        d_2.o(binding.alignRightButton, ClipAlignAction(binding.clipImage, 5))

        d_2.o(binding.fitButton, ClipAlignAction(binding.clipImage, 0))

        // Rotation also receives both fill toggles along with the clip view.
        d_2.o(
            binding.rotateButton,
            CaseClickHandler(this, binding.clipImage, binding.fillHeightToggle, binding.fillWidthToggle)
        )

        val delay = 30L
        // Runs 30 ms after the view is created, once it is attached.
        view.postDelayed(b(26, this), delay)
    }

    companion object {
        /**
         * Shared by every instance of this dialog.
         */
        val DEFAULT_CONFIG = ViewStateHelper(15, 0)
    }
}

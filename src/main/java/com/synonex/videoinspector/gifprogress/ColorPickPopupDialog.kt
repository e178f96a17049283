/*
 * Lets the user choose a preset color from a grid dialog and reports the choice through
 * onColorPicked. selectedColor and selectedIndex hold the current choice, and confirm() reports
 * them after dismissing. With skipFirstColor set, the first preset is left out of the grid.
 * onDismiss, if given, runs whenever the dialog's view is destroyed, whether or not a color was
 * confirmed.
 */
package com.synonex.videoinspector.gifprogress

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.colorpick.ColorArrays
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.GifProgressColorPickDialogBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import com.synonex.videoinspector.reart.BaseProducingActivity
import app.beltalor.ColorPickerAdapter
import app.jallerio.ColorPickClickListener
import app.jallerio.ColorPickResultCallback
import app.util2.AppUtils
import viewbinding.viewBinding

class ColorPickPopupDialog(
    private val activity: BaseProducingActivity,
    var selectedColor: Int,
    @JvmField var selectedIndex: Int,
    // 为true时跳过第一种预设颜色
    private val skipFirstColor: Boolean,
    private val onColorPicked: (Int, Int) -> Unit,
    private val onDismiss: (() -> Unit)?
) : BasePopupComponent(R.layout.gif_progress_color_pick_dialog) {

    /**
     * Used by GifProgressActivity: the first preset is always skipped and there is no dismiss
     * callback.
     */
    constructor(
        activity: GifProgressActivity,
        selectedColor: Int,
        selectedIndex: Int,
        onColorPicked: ColorPickResultCallback
    ) : this(activity, selectedColor, selectedIndex, true, onColorPicked, null)

    private val binding: GifProgressColorPickDialogBinding by viewBinding(GifProgressColorPickDialogBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            setWindowAnimations(R.style.DialogFadeAnimation)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    /**
     * Runs on every teardown of the view, so onDismiss fires after confirm() and after a cancel
     * alike.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val displayMetrics = Resources.getSystem().displayMetrics
        // Takes 90% of the system display width, so 1080 px gives 972 px; the height wraps the
        // content.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.logInfo("ProgressColorPickPopup", "init color pick")
        var alertColors = ColorArrays.presetColors
        if (skipFirstColor) {
            // copyOfRange builds a new array starting at index 1, so the shared preset array is
            // left unchanged; with a single preset the grid gets an empty array.
            alertColors = alertColors.copyOfRange(1, alertColors.size)
        }

        binding.colorGrid.bindColors(alertColors, ColorPickerAdapter(this, 1))
        d_2.o(binding.primaryButton, ColorPickClickListener(this, 0))
        d_2.o(binding.secondaryButton, ColorPickClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun ColorPickPopupDialog.confirm() {
            dismiss()
            // Index 0 always reports color 0 whatever selectedColor holds, so selectedColor
            // 0xFF00FF00 at index 0 reports (0, 0).
            val confirmedColor = if (selectedIndex == 0) {
                0
            } else {
                selectedColor
            }
            onColorPicked.invoke(confirmedColor, selectedIndex)
        }
    }
}

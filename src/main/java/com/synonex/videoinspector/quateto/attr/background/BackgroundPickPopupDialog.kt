/*
 * Shows a popup for picking a background color, sized to a share of the whole screen. Once the
 * view exists, two BackgroundPickRunnable tasks with codes 0 and 1 are posted at 200 ms and 500
 * ms. applyBackground paints the preview from selectedColor and redraws the first visible preview
 * frame. confirmColor either shows a toast, when the color already equals the activity's
 * foreground color, or opens a message dialog whose action is an ActionTask holding the activity
 * and this dialog.
 */
package com.synonex.videoinspector.quateto.attr.background

import app.gif2.ActionTask
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BindingFactory
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.BgColorPickDialogBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import com.synonex.videoinspector.quateto.QuateToActivity
import app.dialog.MessageDialogConfigurer
import app.media.Logger
import app.util2.AppUtils
import app.quateto.preview.BackgroundPickRunnable
import viewbinding.ViewBindingDelegates

class BackgroundPickPopupDialog(val activity: QuateToActivity) : BasePopupComponent(R.layout.bg_color_pick_dialog) {

    val binding: BgColorPickDialogBinding by ViewBindingDelegates.viewBinding(this, BindingFactory(3))
    /**
     * Both colors are read from the activity once, at construction. A value of 0 in either one
     * makes applyBackground fall back to the default selector drawable.
     */
    var originalColor: Int = activity.backgroundColor
    var selectedColor: Int = activity.foregroundColor

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            setWindowAnimations(R.style.dialog_fade_anim)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // System display metrics describe the whole screen, not this window. The dialog is 90%
            // of the screen width and 83% of its height, so 1080x2400 gives 972x1992.
            val dm = Resources.getSystem().displayMetrics
            val width = (dm.widthPixels * 0.9).toInt()
            val height = (dm.heightPixels * 0.83).toInt()
            setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two tasks run in order, 300 ms apart, after the view is attached.
        view.postDelayed(BackgroundPickRunnable(this, 0), 200L)
        view.postDelayed(BackgroundPickRunnable(this, 1), 500L)
    }

    companion object {

        /** 把选中的颜色应用到背景预览和当前可见的预览帧上 */
        @JvmStatic
        fun applyBackground(dialog: BackgroundPickPopupDialog) {
            val backgroundPreview = dialog.binding.backgroundPreview
            val color = dialog.selectedColor
            // The chosen color is shown only when both colors are non-zero; 0 stands for "no
            // color" here.
            if (dialog.originalColor != 0 && color != 0) {
                backgroundPreview.setBackgroundColor(color)
            } else {
                backgroundPreview.setBackgroundResource(R.drawable.picsgif_selector_bg_default)
            }

            // A failure here is logged, not thrown. That covers a layout manager that is not a
            // LinearLayoutManager, and an empty list, where position is -1, no holder is found and
            // the cast fails.
            runCatching {
                val position = (dialog.binding.previewList.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
                (dialog.binding.previewList.findViewHolderForAdapterPosition(position) as PreviewFrameViewHolder)
                    .showFrame(position, dialog.binding.colorPalette)
            }.exceptionOrNull()?.let {
                Logger.error("BackgroundPickPopup", "apply bg failed", it)
            }
        }

        @JvmStatic
        fun confirmColor(dialog: BackgroundPickPopupDialog) {
            val activity = dialog.activity
            val color = dialog.selectedColor
            // Picking the color the activity already uses as foreground only shows a toast. Any
            // other color must be confirmed in a dialog before ActionTask 6 runs.
            if (activity.foregroundColor == color) {
                activity.showToast(2131820615)
            } else {
                AppUtils.logDebug("BackgroundPickPopup", "on color selected:$color")
                activity.showDialog(
                    MessageDialogConfigurer(
                        "确定使用这个颜色为全部图片的背景色吗？", "确定", activity.getColor(R.color.font_blue),
                        "取消", true, ActionTask(6, activity, dialog)
                    )
                )
            }
        }
    }
}

/*
 * Shows a share reminder in a fixed-size window with a transparent background. Its only action is
 * the lambda given with binding.b, which dismisses it. onCreateDialog removes the title and sets
 * the animation and transparency. onStart then sizes the window on each start from the screen
 * width and a density-scaled height.
 */
package com.synonex.videoinspector.artwork.ellavan.product

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import activityresult.AppContext
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.WechatShareRemindBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import ui.makeTransparent
import viewbinding.viewBinding

class WechatSharePopupDialog(
    activity: ProductUnveilActivity
) : BasePopupComponent(R.layout.wechat_share_remind) {

    companion object {
        var sharePromptCount = 0
    }

    private val activity: AppCompatActivity = activity
    private val binding by viewBinding(WechatShareRemindBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            setWindowAnimations(R.style.DialogAnim)
            makeTransparent(this)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val width = (Resources.getSystem().displayMetrics.widthPixels * 0.76).toInt()
        // 178dp is converted to pixels, so a density of 3.0 gives 534px. The width is 76% of the
        // system display width, so 1080px gives 820.8 and then 820px.
        val height = (178 * AppContext.instance.context.resources.displayMetrics.density).toInt()
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.bumptech.glide.d_2.o(binding.b) {
            dismiss()
        }
    }
}

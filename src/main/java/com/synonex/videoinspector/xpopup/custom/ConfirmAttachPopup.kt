package com.synonex.videoinspector.xpopup.custom

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.xpopup.core.BasePopupView
import popup2.PopupClickHandler

open class ConfirmAttachPopup(
    context: Context,
    val callback: () -> Unit,
) : HorizontalAttachPopupView(context) {
    val title = "移除"
    val message = "确认移除这张图片吗？"

    override fun getImplLayoutId(): Int {
        return R.layout.layout_horizontal_confirm_popup
    }

    /**
     * Runs right before the popup is put on screen, while the user is asked to confirm: a
     * subclass readies its page for the question here (the picture delete popup pauses
     * playback). The default does nothing.
     */
    open fun onConfirm() {}

    override fun show(): BasePopupView {
        // A popup already on screen is not shown again, so the hook runs once per showing.
        if (!isShow()) onConfirm()
        return super.show()
    }

    /**
     * The title view gets handler index 0 and the body view index 1. The title and message are
     * fixed strings.
     */
    final override fun setupViews() {
        findViewById<TextView>(R.id.tv_confirm_head)!!.apply {
            text = title
            d_2.o(this, PopupClickHandler(
                this@ConfirmAttachPopup, 0
            ))
        }
        
        findViewById<TextView>(R.id.tv_confirm_body)!!.apply {
            text = message
            d_2.o(this, PopupClickHandler(
                this@ConfirmAttachPopup, 1
            ))
        }
    }

    final override fun updateButtons() {
        // Without alternateLayout, the confirm action stays on tv_confirm_head as set up in
        // setupViews.
        if (!alternateLayout) return

        d_2.A(findViewById<View>(R.id.tv_confirm_head)!!)
        d_2.A(findViewById<View>(R.id.ivDivider)!!)

        // 显示新的确认按钮
        findViewById<View>(R.id.vDivider)!!.visibility = View.VISIBLE
        // In the alternate layout, tv_confirm carries the title and the same handler index 0 as
        // the head in setupViews.
        findViewById<TextView>(R.id.tv_confirm)!!.apply {
            visibility = View.VISIBLE
            text = title
            d_2.o(this, PopupClickHandler(
                this@ConfirmAttachPopup, 0
            ))
        }
    }
}

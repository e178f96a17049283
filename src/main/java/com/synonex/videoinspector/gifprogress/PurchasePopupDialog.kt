/*
 * Shows a modal purchase prompt that neither Back nor an outside tap can close, with an optional
 * custom message and two buttons. The activity and the caller's PurchaseContinuation stay
 * reachable as public properties. The two buttons each get a PurchaseClickListener, and the
 * listeners differ only in their first argument.
 */
package com.synonex.videoinspector.gifprogress

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.PurchaseDialogBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import com.synonex.videoinspector.reart.BaseProducingActivity
import app.jallerio.PurchaseClickListener
import app.jallerio.PurchaseContinuation
import viewbinding.viewBinding

class PurchasePopupDialog(
    @JvmField val activity: BaseProducingActivity,
    private val message: String?,
    val purchaseCallback: PurchaseContinuation
) : BasePopupComponent(R.layout.purchase_dialog) {

    private val binding: PurchaseDialogBinding by viewBinding(PurchaseDialogBinding::bind)

    var dismissable: Boolean = false

    /**
     * Drops the title bar and sets a transparent window background with the fade animation, as the
     * other popups in this package do.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            setWindowAnimations(R.style.DialogFadeAnimation)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.let { window ->
                val displayMetrics = Resources.getSystem().displayMetrics
                // Takes 81% of the system display width, so 1440 px gives (1440 × 0.81).toInt() =
                // 1166 px.
                val width = (displayMetrics.widthPixels * 0.81).toInt()
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            it.setCanceledOnTouchOutside(false)
            // Unlike the device conflict dialog, Back cannot cancel this one either, so it closes
            // only through code.
            it.setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val customContent = message
        // A null or empty message keeps the text the layout already has.
        if (!customContent.isNullOrEmpty()) {
            binding.contentText.text = customContent
        }
        d_2.o(binding.primaryButton, PurchaseClickListener(0, this))
        d_2.o(binding.secondaryButton, PurchaseClickListener(1, this))
    }
}

package com.synonex.videoinspector.membership.open

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import account.LoginInfo
import app.membership2.MembershipItem
import app.membership2.PurchaseDialogClickListener
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.PurchaseSuccessDialogBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import viewbinding.viewBinding

/**
 * Shown once a purchase has been granted: a single purchase (singlePurchase) or a membership, whose
 * new expiry time comes from loginInfo. onClosed runs when the dialog goes away, so the page can
 * show its refreshed content.
 */
class PurchaseSuccessPopupDialog(
    @JvmField val activity: MembershipActivity,
    private val loginInfo: LoginInfo,
    private val item: MembershipItem,
    private val singlePurchase: Boolean,
    private val onClosed: () -> Unit
) : BasePopupComponent(R.layout.purchase_success_dialog) {

    private val binding: PurchaseSuccessDialogBinding by viewBinding(PurchaseSuccessDialogBinding::bind)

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
                // 81% of the screen width, as the other purchase dialogs.
                val width = (displayMetrics.widthPixels * 0.81).toInt()
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout carries no texts of its own: the item bought and what it grants are filled
        // here. A single purchase has no expiry; a membership shows the new one.
        binding.firstText.text = item.title
        binding.secondText.text = item.desc
        binding.thirdText.text = loginInfo.nickName
        binding.fourthText.text = if (singlePurchase) item.subTitle else "会员有效期至 " + loginInfo.vipExpireTime
        // Listener modes: 0 back to the producing page, 1 buy record, 2 close.
        d_2.o(binding.fifthText, PurchaseDialogClickListener(this, 0))
        d_2.o(binding.sixthText, PurchaseDialogClickListener(this, 1))
        d_2.o(binding.firstImage, PurchaseDialogClickListener(this, 2))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClosed()
    }
}

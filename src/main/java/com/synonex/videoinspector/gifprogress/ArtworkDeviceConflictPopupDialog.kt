/*
 * Shows a dialog telling the user that their membership is already bound to another device and
 * cannot be shared with the current one. The window has no title and a transparent background, is
 * 81% of the screen wide, and can be closed with Back but not by an outside tap. onViewCreated
 * builds the Chinese message from the two DeviceInfo objects and passes a
 * ConflictDialogClickHandler for each of its two buttons to d_2.o.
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
import com.synonex.videoinspector.databinding.ArtworkDeviceConflictDialogBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import com.synonex.videoinspector.reart.BaseProducingActivity
import account.DeviceInfo
import app.jallerio.ConflictDialogClickHandler
import app.jallerio.PopupStateAction
import app.text.StringSearchUtil
import app.util2.AppUtils
import viewbinding.viewBinding

class ArtworkDeviceConflictPopupDialog constructor(
    private val activity: BaseProducingActivity,
    private val currentDeviceInfo: DeviceInfo,
    private val memberAccountInfo: DeviceInfo,
    val logTag: String,
    val callback: PopupStateAction,
) : BasePopupComponent(R.layout.artwork_device_conflict_dialog) {

    private val binding: ArtworkDeviceConflictDialogBinding by viewBinding(ArtworkDeviceConflictDialogBinding::bind)

    /**
     * Drops the title bar and makes the window background transparent so only the layout's own
     * shape shows, and DialogFadeAnimation is used for showing and hiding.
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
                val width = (displayMetrics.widthPixels * 0.81).toInt()
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            // Back still cancels the dialog; only a tap outside it is ignored.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val memberInfo = memberAccountInfo
        // 绑定日期
        val memberBuyDate = if (!memberInfo.bindDate.isNullOrEmpty()) {
            val expireDate = StringSearchUtil.replaceFirst(
                StringSearchUtil.replaceFirst(memberInfo.bindDate, "-", "年"), "-", "月"
            )
            "于 ${expireDate}日 "
        } else {
            ""
        }

        binding.secondaryText.let { conflictDescTxt ->
            val deviceId = memberInfo.model
            val deviceBrand = memberInfo.brand
            val curDeviceId = currentDeviceInfo.model
            val curDeviceBrand = currentDeviceInfo.brand
            val desc = buildString {
                append("您的会员帐号已${memberBuyDate}绑定 $deviceId - $deviceBrand 设备，")
                append("不能与当前设备 $curDeviceId - $curDeviceBrand 共享会员权益，")
                append("一个月后解禁，请慎重选择您的常用设备～")
            }
            conflictDescTxt.text = desc
        }

        // The two handlers differ only in their integer argument: 0 for actionText and 1 for
        // primaryText.
        d_2.o(binding.actionText, ConflictDialogClickHandler(this, 0))
        d_2.o(binding.primaryText, ConflictDialogClickHandler(this, 1))
        AppUtils.logInfo(logTag, "on show")
    }
}

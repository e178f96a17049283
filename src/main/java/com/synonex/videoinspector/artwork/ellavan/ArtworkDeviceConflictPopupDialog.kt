/*
 * Shows a popup saying the member account is already bound to another device and cannot share
 * benefits with the current one, building its message from the two DeviceInfo objects.
 * onViewCreated pauses the host activity's sample playback and onDestroy resumes it unless
 * resumeSample is false, so the two calls pair up over the dialog's lifetime. onCreateDialog and
 * onStart only style the window.
 */
package com.synonex.videoinspector.artwork.ellavan

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.upgrade.ViewBindingFactory
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.ArtworkDeviceConflictDialogBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import app.media.Logger
import viewbinding.ViewBindingDelegates.viewBinding
import account.DeviceInfo
import app.ellavan.DeviceConflictClickListener

/**
 * Dialog telling the user that the member account is already bound to another device
 * and cannot share its benefits with the current one.
 *
 * The sample playback is paused while the dialog is shown and resumed when it goes away.
 */
class ArtworkDeviceConflictPopupDialog(
    val postDevActivity: ArtworkPostDevActivity,
    val currentDevice: DeviceInfo,
    val boundDevice: DeviceInfo,
) : BasePopupComponent(R.layout.artwork_device_conflict_dialog) {

    private val binding: ArtworkDeviceConflictDialogBinding by viewBinding(this, ViewBindingFactory(16))
    /**
     * Read only in onDestroy: true (the default) resumes sample playback there; false leaves the
     * sample paused after the dialog goes away.
     */
    var resumeSample = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Android requires window features to be requested before content is added, so this has to
        // run here, before the view is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            window.setWindowAnimations(R.style.MouseEventDialogInAndOutStyle)
            // A transparent window background means only the layout's own drawing shows, with no
            // default dialog frame around it.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        if (resumeSample) {
            Logger.logInfo("ArtworkDeviceConflictPop", "resume sample playing")
            postDevActivity.samplePresentController.resumeCurrentGif()
        }
    }

    override fun onStart() {
        super.onStart()
        // System display metrics cover the whole screen, so the width is 81% of it and the height
        // wraps the content; for example, 1080 px gives (1080 * 0.81).toInt() = 874 px.
        val dm = Resources.getSystem().displayMetrics
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setLayout((dm.widthPixels * 0.81).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // A touch outside does not dismiss the dialog, but the back key still cancels it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val existDatetime = boundDevice.bindDate
        // An empty or null bindDate drops the date phrase entirely; otherwise the first two dashes
        // become 年 and 月 and 日 is appended, so "YYYY-MM-DD" becomes "于 YYYY年MM月DD日 ".
        val datetimeText = if (existDatetime.isNullOrEmpty()) ""
        else "于 " + existDatetime.replaceFirst("-", "年").replaceFirst("-", "月") + "日 "

        binding.secondaryText.text = "您的会员帐号已" + datetimeText + "绑定 " +
            boundDevice.brand + " - " + boundDevice.model + " 设备，不能与当前设备 " +
            currentDevice.brand + " - " + currentDevice.model + " 共享会员权益，一个月后解禁，请慎重选择您的常用设备～"

        com.bumptech.glide.d_2.o(binding.actionText, DeviceConflictClickListener(this, 0))
        com.bumptech.glide.d_2.o(binding.primaryText, DeviceConflictClickListener(this, 1))

        // Matched by the resume in onDestroy.
        postDevActivity.samplePresentController.pauseCurrentGif()
        Logger.logInfo("ArtworkDeviceConflictPop", "on show")
    }
}

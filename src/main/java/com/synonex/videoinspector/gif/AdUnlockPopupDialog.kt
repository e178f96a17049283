package com.synonex.videoinspector.gif

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.beltalor.ViewBindingFactory
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.AdunlockDialogBinding
import com.synonex.videoinspector.dialog.popup.BasePopupComponent
import com.synonex.videoinspector.reart.BaseProducingActivity
import app.gif2.AdUnlockClickHandler
import viewbinding.ViewBindingDelegates

class AdUnlockPopupDialog(
    activity: BaseProducingActivity,
    gain: suspend () -> Unit,
    onDismiss: () -> Unit,
) : BasePopupComponent(R.layout.adunlock_dialog) {

    // Not named activity (Fragment.getActivity()) nor hostActivity (BasePopupComponent's nullable
    // FragmentActivity): this is the producing activity the dialog was opened for.
    val host: BaseActivityKt
    /** Runs the purchase picked in the dialog. */
    val model: suspend () -> Unit
    /** Runs after the dialog is dismissed once the reward video unlocked the function. */
    val callbacks: () -> Unit
    /** True while a purchase started from the dialog is running; blocks a second one. */
    var dismissing = false
    val binding: AdunlockDialogBinding by ViewBindingDelegates.viewBinding(this, ViewBindingFactory(13))


    init {
        this.host = activity
        this.model = gain
        this.callbacks = onDismiss
    }

    /** Purchase path: runs [model] (opens the membership page and waits for it). */
    suspend fun onUnlock() {
        model()
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        // Feature id 1 is Window.FEATURE_NO_TITLE. It has to be requested here, before the
        // dialog's content is set, or the request fails.
        dialog.requestWindowFeature(1)
        val window = dialog.window
        if (window != null) {
            window.setWindowAnimations(R.style.MyDialogStyle)
            // A transparent window background leaves only the layout's own background visible,
            // without the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            var window = dialog.window

            // Lấy kích thước màn hình
            val displayMetrics = Resources.getSystem().displayMetrics
            val screenWidth = displayMetrics.widthPixels
            // The width is 81% of the full display, truncated. For example, 1080 px gives 874 px.
            // The height follows the content.
            val dialogWidth = (screenWidth * 0.81).toInt()

            if (window != null) {
                window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            }

            // Neither an outside tap nor back closes the dialog, so it can only be left through
            // the button handlers.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        d_2.o(binding.c, AdUnlockClickHandler(this, 0))

        d_2.o(binding.d, AdUnlockClickHandler(this, 1))

        d_2.o(binding.b, AdUnlockClickHandler(this, 2))

    }
}

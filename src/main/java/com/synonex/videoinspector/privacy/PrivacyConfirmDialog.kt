/*
 * A two-button confirm dialog built on BasePrivacyDialog with the dialog_privacy_confirm layout.
 * Once the view exists, btnAgree and btnDisagree are each handed to d_2.o along with a
 * PrivacyConfirmClickListener, which gets this dialog and index 0 or 1. onAgree and onDecline are
 * internal, so same-module code holding the dialog can run them.
 */
package com.synonex.videoinspector.privacy

import android.os.Bundle
import android.view.View
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.DialogPrivacyConfirmBinding
import viewbinding.ViewBindingDelegates
import app.privacy.PrivacyConfirmClickListener

class PrivacyConfirmDialog(
    internal val onAgree: Runnable,
    internal val onDecline: Runnable,
) : BasePrivacyDialog(R.layout.dialog_privacy_confirm) {
    private val binding: DialogPrivacyConfirmBinding by ViewBindingDelegates.viewBinding(this, DialogPrivacyConfirmBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        d_2.o(binding.btnAgree, PrivacyConfirmClickListener(this, 0))
        d_2.o(binding.btnDisagree, PrivacyConfirmClickListener(this, 1))
    }
}

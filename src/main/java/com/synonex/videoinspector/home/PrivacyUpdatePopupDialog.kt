package com.synonex.videoinspector.home

import android.os.Bundle
import android.view.View
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.databinding.DialogPrivacyUpdateBinding
import com.synonex.videoinspector.privacy.BasePrivacyDialog
import app.beltalor.ViewBindingFactory
import listeners.PrivacyUpdateClickListener
import viewbinding.ViewBindingDelegates

class PrivacyUpdatePopupDialog(@JvmField val mainActivity: MainActivity) : BasePrivacyDialog(R.layout.dialog_privacy_update) {

    private val binding: DialogPrivacyUpdateBinding by ViewBindingDelegates.viewBinding(this, ViewBindingFactory(20))

    /**
     * binding can be read only from here on, after super has created the view. The three buttons
     * share one listener type and differ only in the index passed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.bumptech.glide.d_2.o(binding.b, PrivacyUpdateClickListener(this, 0))
        com.bumptech.glide.d_2.o(binding.c, PrivacyUpdateClickListener(this, 1))
        com.bumptech.glide.d_2.o(binding.d, PrivacyUpdateClickListener(this, 2))
    }

    companion object
}

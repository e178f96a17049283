package com.synonex.videoinspector.home

import android.os.Bundle
import android.view.View
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.databinding.DialogPrivacyUpdateBinding
import com.synonex.videoinspector.privacy.BasePrivacyDialog
import app.beltalor.ViewBindingFactory
import app.home.PrivacyDialogClick
import app.prefs.AppSettings
import viewbinding.ViewBindingDelegates

class PrivacyUpdatePopupDialog(@JvmField val mainActivity: MainActivity) : BasePrivacyDialog(R.layout.dialog_privacy_update) {

    private val binding: DialogPrivacyUpdateBinding by ViewBindingDelegates.viewBinding(this, ViewBindingFactory(20))

    /**
     * binding can be read only from here on, after super has created the view. The three buttons
     * share one listener type and differ only in the index passed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.bumptech.glide.d_2.o(binding.b, PrivacyDialogClick(this, 0))
        com.bumptech.glide.d_2.o(binding.c, PrivacyDialogClick(this, 1))
        com.bumptech.glide.d_2.o(binding.d, PrivacyDialogClick(this, 2))
    }

    companion object {
        /**
         * Version of the privacy policy the dialog announces. The home screen shows the dialog
         * while the stored "privacy_update_factor" is below it.
         */
        private const val PRIVACY_VERSION = 5

        /** Records that the user agreed to the current policy, so the dialog is not shown again. */
        @JvmStatic
        fun saveAgreed() {
            AppSettings.store().putInt("privacy_update_factor", PRIVACY_VERSION)
        }

        /** The name the first-agreement listeners use: agreeing to the policy also covers its update. */
        @JvmStatic
        fun markPrivacyUpdated() = saveAgreed()
    }
}

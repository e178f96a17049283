/*
 * A privacy dialog built on BasePrivacyDialog with the dialog_privacy layout. After the view is
 * created, it makes the content text scrollable. It then turns two fixed character ranges of the
 * agreement text into AgreementSpan entries that point at the bundled user and privacy HTML
 * assets. Finally it hands both buttons to d_2.o with a PrivacyDialogClickListener, using index 1
 * for disagree and 0 for agree. The activity, callbacks and textHelper are exposed so other code
 * given this dialog can reach them.
 */
package com.synonex.videoinspector.privacy

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.databinding.DialogPrivacyBinding
import app.membership.AgreementSpan
import app.media.ClickDebouncer
import viewbinding.ViewBindingDelegates
import app.privacy.PrivacyDialogClickListener

class PrivacyDialog(
    @JvmField val activity: AppCompatActivity,
    internal val onAgree: Runnable,
    internal val onDecline: Runnable,
) : BasePrivacyDialog(R.layout.dialog_privacy) {
    @JvmField internal val textHelper = ClickDebouncer()
    private val binding: DialogPrivacyBinding by ViewBindingDelegates.viewBinding(this, DialogPrivacyBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance())
        val tv = binding.tvAgreement
        tv.setMovementMethod(LinkMovementMethod.getInstance())
        // LinkMovementMethod highlights a pressed span, and a transparent highlight color keeps
        // that press from showing a colored block.
        tv.setHighlightColor(activity.getColor(android.R.color.transparent))
        val sb = SpannableStringBuilder()
        sb.append(tv.text)
        // Ranges index into the layout's own agreement text: 12 until 18 and 19 until 25 each
        // cover six characters, so that text must be at least 25 characters long or setSpan
        // throws. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        sb.setSpan(
            AgreementSpan(this, "file:///android_asset/user.html", 1),
            12,
            18,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        sb.setSpan(
            AgreementSpan(this, "file:///android_asset/privacy.html", 1),
            19,
            25,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        tv.setText(sb)
        d_2.o(binding.btnDisagree, PrivacyDialogClickListener(this, 1))
        d_2.o(binding.btnAgree, PrivacyDialogClickListener(this, 0))
    }
}

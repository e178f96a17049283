package com.synonex.videoinspector.aboutus

import android.os.Bundle
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityAboutusBinding
import java.util.Calendar
import viewbinding.ViewBindingProperty
import com.synonex.videoinspector.feedback.FeedbackActivity

class AboutusActivity : BaseActivityKt(R.layout.activity_aboutus) {
    private val binding by ViewBindingProperty(ActivityAboutusBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        d_2.o(binding.backImg) { finish() }
        binding.versionTx.setText("版本号：1.3.3")
        // The range runs from the fixed start year to the current year read from Calendar when the
        // screen is created.
        binding.copyrightTx.setText(
            getString(
            R.string.copy_righttx,
            "2022-${Calendar.getInstance().get(Calendar.YEAR)}"
        ))
        d_2.o(binding.feedbackllyt) { startActivity(android.content.Intent(this, FeedbackActivity::class.java)) }

    }
}

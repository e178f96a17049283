package com.synonex.videoinspector.activity

import android.os.Bundle
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityWebviewBinding
import app.util2.AppUtils
import viewbinding.ViewBindingProperty
import webdialog.WebChromeHandler
import web.WebViewHandler

class WebViewActivity : BaseActivityKt(R.layout.activity_webview) {
    companion object

    private val binding by ViewBindingProperty(ActivityWebviewBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.logInfo("WebViewPage", "onCreate")
        // A missing or empty "uri" extra closes the page before any view is set up.
        val uri = intent?.getStringExtra("uri")
        if (uri.isNullOrEmpty()) {
            finish()
            return
        }

        binding.titleBar.apply {
            setLeftBtn(R.drawable.lib_title_bar_back) {
                finish()
            }
            setBottomLineVisibility(true)
        }
        binding.webView.apply {
            loadUrl(uri)
            // Zoom support is turned on for every page shown here.
            settings.setSupportZoom(true)
            webViewClient = WebViewHandler(1, this@WebViewActivity)
            webChromeClient = WebChromeHandler(1, this@WebViewActivity)
        }
    }
}

/*
 * Shows a single web page whose address is read from the "uri" string extra, with a back button in
 * the title bar and zoom enabled. A missing or empty address closes the page at once; otherwise
 * the page loads and both web handlers are attached, each given this activity.
 */
package com.synonex.videoinspector.activity

import android.content.Context
import android.os.Bundle
import app.web.WebNavigator
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityWebviewBinding
import app.util2.AppUtils
import viewbinding.ViewBindingProperty
import webdialog.WebChromeHandler
import web.WebViewHandler

class WebViewActivity : BaseActivityKt(R.layout.activity_webview) {
    companion object {
        /** Opens [url] in this page; the address goes in the "uri" extra. */
        @JvmStatic
        fun start(context: Context, url: String) {
            WebNavigator.openWebPage(context, url)
        }
    }

    /** Read by WebChromeHandler, which puts the page title into the title bar. */
    val binding by ViewBindingProperty(ActivityWebviewBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.logInfo("WebViewPage", "onCreate")
        val uri = intent?.getStringExtra("uri")
        if (uri.isNullOrEmpty()) {
            finish()
            return
        }

        binding.titleBar.apply {
            // The back button finishes the activity; it does not step back through the web view's
            // history.
            setLeftBtnAction(R.drawable.lib_title_bar_back) {
                finish()
            }
            setBottomLineVisibility(true)
        }
        binding.webView.apply {
            loadUrl(uri)
            settings.setSupportZoom(true)
            webViewClient = WebViewHandler(1, this@WebViewActivity)
            webChromeClient = WebChromeHandler(1, this@WebViewActivity)
        }
    }
}

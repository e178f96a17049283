/*
 * Hosts a feedback web page in a WebView and passes back presses, activity results and picked
 * images to a FeedbackController built on this activity. onCreate enables JavaScript and DOM
 * storage, installs the controller's clients and loads the page. Without a login it POSTs client
 * info; with one it goes through postFeedbackForm. Back presses first close a visible mask and
 * panel, then exit, confirm or go back depending on the page URL. onNewIntent takes the pending
 * file callback and either processes the picked images on the IO dispatcher or answers it with
 * null.
 */
package com.synonex.videoinspector.feedback

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.databinding.ActivityFeedbackBinding
import com.synonex.videoinspector.photopick.internal.collector.PickedMedia
import viewbinding.ViewBindingProperty
import app.beltalor.ViewBindingFactory
import app.dialog.MessageDialogConfigurer
import app.dialog.TextLoadingDialogConfigurer
import app.feedback.FeedbackClickHandler
import app.feedback.FeedbackController
import app.feedback.ProcessImagesContinuation
import app.feedback.ShareLogState
import app.media.Logger
import app.artwork.UiActionTask
import actions.CleanupTask
import app.systembar.DialogBuilder
import app.intent.CancelDispatcher
import app.account.AccountManager
import app.home.ActiveReporter
import app.prefs.AppSettings
import app.lambdas.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import webdialog.WebChromeHandler
import web.WebViewHandler
import java.net.URLEncoder

class FeedbackActivity : BaseActivityKt(R.layout.activity_feedback) {

    val binding: ActivityFeedbackBinding by ViewBindingProperty(ViewBindingFactory(10))
    val pickResultHandler = ShareLogState(this)
    val feedbackController = FeedbackController(this)

    override fun skipLoadingDialog(): Boolean {
        val builder = DialogBuilder(this)
        // DialogBuilder always applies the status bar colour
        builder.statusBarColor(2131099695)
        builder.options.flagK = true
        builder.navigationBarColor(2131099980)
        builder.commit()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results go only to a request the controller is waiting on; with no pending request they
        // are ignored after super.
        val currentRequest = feedbackController.pendingRequest
        if (currentRequest != null) {
            Logger.info("FeedbackCtrl", "inform activity result")
            currentRequest.pending?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        val feedbackCtrl = feedbackController
        val activity = feedbackCtrl.activity

        // A visible mask view takes the first back press: the mask and the panel are hidden and
        // the event is consumed.
        val skipView = activity.binding.maskView
        if (skipView.visibility == View.VISIBLE) {
            skipView.visibility = View.GONE
            activity.binding.panelView.hide()
            return
        }

        val webView = activity.binding.webView
        val url = webView.url
        Logger.info("FeedbackCtrl", "on back url:$url")
        // The two root pages let the activity handle back normally, and the new-post page shows a
        // message dialog instead. Any other URL, including a null one, steps back in the WebView
        // history.
        when {
            url == "https://support.qq.com/product/YOUR_PRODUCT_ID"
                    ||
                    url == "https://support.qq.com/embed/phone/YOUR_PRODUCT_ID" -> {
                super.onBackPressed()
            }

            url == "https://support.qq.com/embed/phone/YOUR_PRODUCT_ID/new-post" -> {
                activity.showDialog(
                    MessageDialogConfigurer(
                        "正在反馈意见，确认放弃吗？",
                        "放弃",
                        activity.getColor(R.color.textColorRed),
                        "取消",
                        true,
                        UiActionTask(4, webView)
                    )
                )
            }

            else -> {
                webView.goBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        d_2.o(binding.actionButton, FeedbackClickHandler(this, 0))
        d_2.o(binding.secondaryActionButton, FeedbackClickHandler(this, 1))

        val controller = feedbackController
        val webView = controller.activity.binding.webView
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webView.setWebViewClient(WebViewHandler(2, controller))
        webView.setWebChromeClient(WebChromeHandler(2, controller))
        val loginInfo = AccountManager.getLoginInfo()
        if (loginInfo == null) {
            // Without a login the page is requested with the encoded client info as form data
            webView.postUrl(
                "https://support.qq.com/product/YOUR_PRODUCT_ID",
                ("clientInfo=" + URLEncoder.encode(ActiveReporter.reportData.toJson(), "UTF-8"))
                    .toByteArray(Charsets.UTF_8)
            )
            // The login reminder is scheduled 800 ms later only while AppSettings returns false
            // for feedback_login_remind.
            if (!AppSettings.store().getBoolean("feedback_login_remind")) {
                Logger.info("FeedbackCtrl", "remind login")
                webView.postDelayed(androidx.core.content.res.a_2(28, controller, webView), 800L)
            }
        } else {
            FeedbackController.postFeedbackForm(webView, loginInfo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        d_2.x(CleanupTask(1))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        val controller = feedbackController
        val activity = controller.activity
        val callback = controller.fileCallback
        // Only an intent that arrives while the controller holds a file callback is handled. The
        // callback is cleared first so a later intent cannot answer it a second time.
        if (callback != null) {
            controller.fileCallback = null
            // Passing null removes every pending runnable and message on the controller's main
            // handler, including a runnable from onResume that is still waiting.
            controller.mainHandler.removeCallbacksAndMessages(null)
            try {
                val pickedMedias = IntentCompat.getParcelableArrayListExtra(
                    intent,
                    "pick_medias",
                    PickedMedia::class.java
                )
                Logger.info("FeedbackCtrl", "onNewIntent:$pickedMedias")
                // A null or empty list answers the callback with null. A non-empty list marks the
                // controller active, shows the loading dialog and hands the callback, images and
                // dialog to ProcessImagesContinuation on the IO dispatcher.
                if (pickedMedias != null && !pickedMedias.isEmpty()) {
                    controller.active = true
                    val loadingConfig = TextLoadingDialogConfigurer("正在处理图片…", true, CancelDispatcher(5, controller))
                    activity.showDialog(loadingConfig)
                    CoroutineLauncher.launch(
                        activity.lifecycleScope,
                        Dispatchers.IO,
                        ProcessImagesContinuation(null, controller, callback, pickedMedias, loadingConfig),
                        2
                    )
                } else {
                    activity.showToast("未选中图片")
                    callback.onReceiveValue(null)
                }
            } catch (e: Exception) {
                Logger.logErrorArgs("FeedbackCtrl", "handle intent data error", e)
                activity.showToast("选图失败，请稍候再试")
                callback.onReceiveValue(null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume schedules a controller task on the main handler 300 ms later.
        feedbackController.mainHandler.postDelayed(androidx.lifecycle.b(16, feedbackController), 300L)
    }

}

/*
 * Gates the splash screen on privacy consent, then initializes the ad SDKs and either loads a
 * splash ad or skips it before opening MainActivity. Until consent is given, onCreate only shows
 * PrivacyDialog and returns, and agreeing recreates the activity so the check runs again. skipAd,
 * onPause and onResume share canJump so that the move to MainActivity waits while the page is
 * paused, and navigated keeps jumpToMain from running twice.
 */
package com.synonex.videoinspector.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.init.AdSdkInitializer
import activityresult.AppContext
import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.ads.splash.SplashAdActivity
import com.synonex.videoinspector.databinding.ActivitySplashBinding
import com.synonex.videoinspector.privacy.PrivacyDialog
import app.privacy.MessagePool
import app.util2.TaskExecutor
import app.media.GifMediaUtil
import app.media.Logger
import app.media.ScreenUtil
import app.init.AsyncInitTask
import app.prefs.AppSettings
import app.systembar.DialogBuilder
import app.util2.AppUtils
import viewbinding.ViewBindingProperty

class SplashActivity : SplashAdActivity(R.layout.activity_splash) {
    private val binding by ViewBindingProperty(ActivitySplashBinding::inflate)
    /**
     * Set by onResume and cleared by onPause; skipAd navigates only when it is already true, and
     * otherwise sets it so the next onResume navigates.
     */
    private var canJump = false
    private var navigated = false

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        // Returning early keeps SDK initialization and the ad request from running before consent;
        // recreate() re-enters onCreate, which then passes this check.
        if (!MessagePool.isPrivacyAgreed()) {
            val onAgreed = Runnable { recreate() }
            if (AppUtils.isActivityFinishing(this)) {
                AppUtils.logInfo("PrivacyDialogV2Manager", "activity：$this is finishing")
            } else {
                AppUtils.logInfo("PrivacyDialogV2Manager", "showPrivacyDialog->$this")
                val onDenied = Runnable { finish() }
                try {
                    PrivacyDialog(this, onAgreed, onDenied).show(supportFragmentManager, "PrivacyDialog")
                } catch (e: Throwable) {
                    showToast(AppContext.instance.context.getString(2131820644))
                    Logger.error("PrivacyDialogV2Manager", "show dialog failed", e)
                    onDenied.run()
                }
            }
            return
        }

        AppUtils.logInfo("SplashPage", "runPrivacy granted")
        ScreenUtil.init(this)

        val appContext = applicationContext
        synchronized(AdSdkInitializer::class.java) {
            AdSdkInitializer.initSdks()
        }

        // 广告请求
        try {
            // Trace with ads disabled: skipAd here finds canJump false and sets it; the first
            // onResume then sees true and calls skipAd again, which navigates.
            if (AppSettings.disableAd) {
                AppUtils.logInfo("SplashPage", "no need splashad")
                skipAd()
            } else {
                loadAd()
            }

        } catch (e: Exception) {
            Logger.error("SplashPage", "request ad error", e)
            jumpToMain()
        }
    }

    override fun onPause() {
        super.onPause()
        canJump = false
    }

    override fun onResume() {
        super.onResume()
        // True here when skipAd ran while the page was paused or had not yet resumed, so the
        // deferred jump happens now.
        if (canJump) {
            skipAd()
        }
        canJump = true
    }
    // endregion

    // region init
    override fun skipLoadingDialog(): Boolean {
        DialogBuilder(this).apply {
            options.flagF = false
            transparentNavigationBar()
            options.flagC = true
            build()
        }.also {
            loadingDialog = it
        }
        return true
    }

    override fun initViews() {
        d_2.A(binding.splashImage)

        DialogBuilder(this).apply {
            options.flagF = false
            transparentNavigationBar()
            navigationBarColor(2131099960)
            options.flagC = false
            build()
        }.also {
            loadingDialog = it
        }
    }

    // endregion

    override fun getAdContainer(): FrameLayout {
        return binding.adContainer
    }

    /**
     * super is not called, so back never closes the splash; before the ad has loaded it does
     * nothing, and afterwards it schedules jumpToMain one second later.
     */
    override fun onBackPressed() {
        AppUtils.logInfo("SplashPage", "onBack enable:$adLoaded")
        if (adLoaded) {
            val task = Runnable { jumpToMain() }
            TaskExecutor.runDelayed(task, 1000L)
            showToast("马上进入主界面")
        }
    }

    // region submit jump
    override fun skipAd() {
        AppUtils.logInfo("SplashPage", "actionHome canJump:$canJump")
        if (canJump) {
            jumpToMain()
        } else {
            canJump = true
        }
    }

    /**
     * The back-press timer, the error path and skipAd can all reach this, and navigated stops a
     * second MainActivity from starting.
     */
    fun jumpToMain() {
        if (navigated) return
        navigated = true

        startActivity(Intent(this, MainActivity::class.java))
        d_2.x(AsyncInitTask())
        finish()
    }

    // endregion
}

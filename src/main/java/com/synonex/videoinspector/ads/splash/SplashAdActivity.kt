/*
 * Shows a splash ad in a container the subclass supplies: loadAd starts a SplashAdLoadManager and
 * sets two deadlines, and onDestroy shuts it down.
 */
package com.synonex.videoinspector.ads.splash

import android.widget.FrameLayout
import app.util2.AppUtils
import com.synonex.videoinspector.activity.SplashActivity
import com.synonex.videoinspector.base.BaseActivityKt
import app.splash.SplashAdLoadManager
import splashad.SplashCallback
import app.splash.SplashTimeoutTask

abstract class SplashAdActivity : BaseActivityKt {

    @JvmField
    var adLoaded: Boolean = false

    @JvmField
    var splashController: SplashAdLoadManager? = null

    constructor() : super(0)

    constructor(layoutId: Int) : super(layoutId)

    abstract fun initViews()

    abstract fun getAdContainer(): FrameLayout

    abstract fun skipAd()

    fun loadAd() {
        val adContainer: FrameLayout = getAdContainer()
        AppUtils.logInfo(
            "SplashPage",
            "do request ad dimension:" + adContainer.measuredWidth + "x" + adContainer.measuredHeight
        )
        // The cast means loadAd works only in a SplashActivity; any other subclass throws
        // ClassCastException here.
        val activity = this as SplashActivity
        val splashAdLoadManager: SplashAdLoadManager =
            SplashAdLoadManager(adContainer, SplashCallback(activity, 0), SplashCallback(activity, 1))
        splashAdLoadManager.load(this)
        splashAdLoadManager.loader?.start()
        // The 2600 ms timeout goes on the manager's own handler, so onDestroy can cancel it.
        splashAdLoadManager.handler.postDelayed(SplashTimeoutTask(splashAdLoadManager, 0), 2600L)
        this.splashController = splashAdLoadManager
        // After 3000 ms this sets adLoaded and calls skipAd whatever the load result. It is posted
        // on the view, not the handler, so onDestroy does not remove it, hence the
        // finishing/destroyed check.
        adContainer.postDelayed({
            this.adLoaded = true
            if (!isFinishing() && !isDestroyed()) {
                skipAd()
            }
        }, 3000L)
    }

    final override fun onDestroy() {
        super.onDestroy()
        val splashAdLoadManager = splashController
        splashAdLoadManager?.let {
            it.handler.removeCallbacksAndMessages(null)
            val loadListener = it.loader
            loadListener?.onDestroy()
        }
    }
}

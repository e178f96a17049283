/*
 * Base activity that adds toast and dialog helpers on top of ImmersionActivity. On creation it
 * posts ScreenUtil setup to the main handler with a 50 ms delay, but only while ScreenUtil is not
 * yet initialized.
 */
package com.synonex.videoinspector.base

import android.os.Bundle
import android.widget.Toast
import app.dialog.DialogConfigurer
import app.media.ClickDebouncer
import app.media.GifMediaUtil
import app.media.ScreenUtil
import i7.DialogHelper
import app.home.DispatchRunnable
import lib.os.thread.main.handler.MainHandler

abstract class BaseActivityKt(contentLayoutId: Int) : ImmersionActivity(contentLayoutId) {

    constructor() : this(0)

    private var toast: Toast? = null
    val clickGuard: ClickDebouncer = ClickDebouncer()
    private val helper: DialogHelper = DialogHelper(this)

    fun hideLoading() {
        helper.dismissLoading()
    }

    fun showDialog(f: DialogConfigurer) {
        helper.show(f)
    }

    fun showToast(i: Int) {
        showToast(getString(i))
    }

    fun showToast(toast: String) {
        // Cancels the previous toast first, so rapid calls replace the message instead of queueing
        // several.
        this.toast?.cancel()
        this.toast = GifMediaUtil.showToastOn(GifMediaUtil.instance, toast, 0L, 0, 14)
    }

    override fun onCreate(bundle: Bundle?) {
        // Drops saved fragment state before super.onCreate, so the fragment manager has nothing
        // old to restore.
        bundle?.remove("android:support:fragments")
        super.onCreate(bundle)
        val screenUtil = ScreenUtil.getInstance()
        if (!ScreenUtil.initialized) {
            MainHandler.postDelayed(DispatchRunnable(6, screenUtil, this), 50L)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

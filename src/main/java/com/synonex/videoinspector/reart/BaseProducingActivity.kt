package com.synonex.videoinspector.reart

import com.bumptech.glide.d_2
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.BaseResPickActivity
import com.synonex.videoinspector.gif.GifPresentView
import app.gif3.GifProducerBase
import cache.CertificateResolver

open class BaseProducingActivity(layoutResId: Int) : BaseResPickActivity(layoutResId) {
    @JvmField var producer: GifProducerBase? = null
    var cleanedUp = false

    open suspend fun clearFramesSuspend() {
        val playView = findViewById<GifPresentView>(R.id.presentView)!!
        val drawableView = playView.getGifView()
        drawableView.joinPlayJob()
        drawableView.stopPlayback()
        releaseOnce()
        val drawable = drawableView.getDrawable() ?: return
        d_2.t(30L)
        for (frame in drawable.gifDrawable.frames) {
            frame.cache = null
            frame.rawData = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        producer?.cancelJob()
    }

    /**
     * The resume event of a preview view: true keeps the preview paused while a produce job of
     * this screen is running (started and not finished yet).
     */
    open fun shouldBlockResumeForProducing(): Boolean = producer?.job?.isFinished() == false

    /**
     * The cleanedUp flag makes CertificateResolver.clear run at most once, even when
     * clearFramesSuspend is called again.
     */
    fun releaseOnce() {
        if (cleanedUp) return
        cleanedUp = true
        CertificateResolver.clear()
    }

    /**
     * Returns true when back is handled here. A pending cleanupAction is cleared before it runs,
     * so it runs only once. A finished job also consumes back.
     */
    open fun consumeBack(): Boolean {
        val producer = this.producer ?: return false
        val cleanupAction = producer.resultCallback
        if (cleanupAction != null) {
            producer.resultCallback = null
            cleanupAction.invoke()
            return true
        }
        if (producer.job?.isFinished() == true) {
            return true
        }
        return false
    }
}

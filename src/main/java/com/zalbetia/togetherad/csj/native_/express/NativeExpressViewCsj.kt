/*
 * Renders a TTNativeExpressAd and moves its express view into the given container.
 */
package com.zalbetia.togetherad.csj.native_.express

import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

import lib.ads.core.custom.nativead.express.BaseNativeExpressView

/**
 * 友好原生广告 - 个性化渲染广告 - 穿山甲
 *
 */
class NativeExpressViewCsj : BaseNativeExpressView() {

    override fun showNativeExpress(adProviderType: String, adObject: Any, container: ViewGroup) {
        if (adObject !is TTNativeExpressAd) return

        adObject.render()

        // Detaches the ad view from any earlier parent first, because Android refuses to add a
        // view that already has a parent.
        val view = adObject.expressAdView?.parent

        (view as? ViewGroup)?.removeAllViews()

        container.addView(adObject.expressAdView)

    }

}

/*
 * When the observed lifecycle owner is destroyed, logs the release and sets both static payment
 * callbacks in WXPayResultCallback to null, so they no longer hold whatever was registered for
 * that owner.
 */
package com.synonex.videoinspector.membership.payevent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.media.Logger;


import app.util2.AppUtils;
import app.membership2.WXPayResultCallback;

public final class WechatPaymentDispatcher$bind$1$1 implements DefaultLifecycleObserver {
    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        Logger logger = Logger.logger;
        AppUtils.logInfo("payment", "release listener");
        WXPayResultCallback.listener = null;
        WXPayResultCallback.errorListener = null;
    }
}

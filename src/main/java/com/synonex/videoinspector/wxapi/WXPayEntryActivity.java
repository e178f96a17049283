/*
 * Receives WeChat payment results: the SDK handle created in onCreate passes the launching intent,
 * and any later one from onNewIntent, to onResp. onResp acts only on pay responses, clearing
 * pending work on the static listener's handler and branching on the error code with the app id,
 * uid and rid held statically in WXPayResultCallback. The listener's isCanceled flag is shared
 * state that lets a success response start an order query at most once per listener. Every other
 * path finishes the activity.
 */
package com.synonex.videoinspector.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import account.PayOrderQuery;

import com.synonex.videoinspector.base.ImmersionActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.media.Logger;
import app.util2.ResultKt;

import app.lambdas.AppScope;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;

import core.EventBus;

import app.media.GifMediaUtil;

import app.membership2.PayCancelHelper;

import order.CloseOrderTask;

import payment.wxquery.OrderQueryController;

import app.artwork.StartupTask;

import app.systembar.DialogBuilder;
import app.membership2.WXPayResultCallback;

/**
 * 微信支付结果回调页。
 *
 * <p>本类只负责：
 * <ul>
 *   <li>把回调交给 {@link IWXAPI#handleIntent} 路由到本类的 {@link #onResp}；</li>
 *   <li>根据 {@link BaseResp#errCode} 处理成功 / 取消 / 失败等状态，
 *       并通知 {@link ResultKt#listener} 上的回调。</li>
 * </ul>
 *
 * <p>设计要点：
 * <ul>
 *   <li>收到 {@code errCode == 0} 时不直接结束页面，而是启动 {@link OrderQueryController} 查询订单。</li>
 *   <li><b>取消后关单</b>：errCode = -2 时调用 {@link CloseOrderTask} 关闭待支付订单。</li>
 * </ul>
 */
public final class WXPayEntryActivity extends ImmersionActivity implements IWXAPIEventHandler {
    /**
     * Stays null until onCreate, so both handleIntent calls check it first.
     */
    public IWXAPI wxApi;

    public static final int initialMode = 0;

    public WXPayEntryActivity() {
        super(0);
    }

    /** 配置沉浸式系统栏。 */
    @Override
    public final boolean skipLoadingDialog() {
        final DialogBuilder builder = new DialogBuilder(this);
        builder.options.gravity = 0;
        builder.options.flagD = true;
        builder.apply();
        builder.build();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must run before super.onCreate, since a window feature can only be requested before
        // content is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        Logger.logInfo("WXPayEntryPage", "onCreate");
        // Built per activity instance from the statically stored app id.
        wxApi = WXAPIFactory.createWXAPI(this, WXPayResultCallback.appId);
        IWXAPI iwxapi = wxApi;
        if (iwxapi != null) iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent returns this newest callback, not the
        // launching one.
        setIntent(intent);
        IWXAPI iwxapi = wxApi;
        if (iwxapi != null) iwxapi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        Logger.logInfo("WXPayEntryPage", "onReq:" + baseReq);
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        Logger.logWarnArgs("WXPayEntryPage", "onResp, errCode=%d type=%d msg=%s", baseResp.errCode, baseResp.getType(), baseResp.errStr);
        // Accepts either response type code 5 or any PayResp, so a pay response is matched either
        // way.
        if (baseResp.getType() == 5 || (baseResp instanceof PayResp)) {
            PayCancelHelper payCancelHelper = WXPayResultCallback.listener;
            // Passing null removes every pending callback and message on the payment handler, not
            // a single one.
            if (payCancelHelper != null) payCancelHelper.payContext.handler.removeCallbacksAndMessages(null);
            else Logger.logInfo("payment", "no listener to inform pay callback");

            final int errCode = baseResp.errCode;
            if (errCode == -2) {
                GifMediaUtil.showToastOn(GifMediaUtil.instance, "支付已取消", 0L, 0, 14);
                try {
                    // Builds the close request from the uid and rid recorded when payment began,
                    // then serializes it to JSON for the background task.
                    final PayOrderQuery closeRequestData = new PayOrderQuery(WXPayResultCallback.uid, WXPayResultCallback.rid);
                    final String jsonString = closeRequestData.T();
                    Logger.logInfo("WXPayEntryPage", "close order data:".concat(jsonString));
                    CoroutineLauncher.launch(AppScope.scope, Dispatchers.io, new CloseOrderTask(jsonString, true), 2);
                } catch (Exception e) {
                    // A failure here is only logged; the page still posts the event and finishes
                    // below.
                    Logger.logErrorArgs("WXPayEntryPage", "close order error", e);
                }
            } else if (errCode == -1) {
                GifMediaUtil.showToastOn(GifMediaUtil.instance, "支付失败，请稍候再试", 0L, 0, 14);
            } else if (errCode == 0) {
                PayCancelHelper payCancelHelper2 = WXPayResultCallback.listener;
                boolean isWaiting = payCancelHelper2 != null;
                // Checked so a second success for the same listener, after the flag was set,
                // finishes instead of starting another query.
                boolean isCanceled = payCancelHelper2 != null && payCancelHelper2.isCanceled;
                Logger.logInfo("WXPayEntryPage", "onResp isWaiting:" + isWaiting + " isPerformed:" + isCanceled);
                if (isWaiting && !isCanceled) {
                    PayCancelHelper payCancelHelper3 = WXPayResultCallback.listener;
                    if (payCancelHelper3 != null) payCancelHelper3.isCanceled = true;
                    // The controller receives this activity, which stays open; the return below
                    // skips both the event post and finish.
                    new OrderQueryController(this).startQuery();
                } else {
                    finish();
                }
                return;
            }
            // Reached on cancel, failure and any other error code, each of which also finishes
            // below.
            EventBus.post(new StartupTask(7));
        }
        // Non-pay responses skip straight to here and also close the page.
        finish();
    }
}

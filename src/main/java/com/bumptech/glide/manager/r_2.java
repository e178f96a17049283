package com.bumptech.glide.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.media.Logger;
import app.qqshare.WeChatLoginHelper;
import openapi.tasks.TaskRunnable;

/**
 * Receiver of the local "wx_auth_receiver_action" broadcast that WXHelperActivity sends when
 * WeChat answers a sign-in request (registered by the member login dialog, kind 2). An auth code
 * is exchanged for the access token and the user info off the main thread (TaskRunnable kind 8),
 * whose result reaches the helper's handler; a cancel or refusal is reported to the handler as a
 * failed sign-in (10000). Share answers carry no auth code and are ignored here.
 */
public final class r_2 extends BroadcastReceiver {
    /** The cancel code WXHelperActivity sends for an empty code or any error code. */
    public static final String CANCEL_CODE = "key_wx_auth_cancel_code";

    public final int kind;
    public final Object target;

    public r_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        WeChatLoginHelper helper = (WeChatLoginHelper) target;
        String code = intent == null ? null : intent.getStringExtra("key_wx_auth_code");
        if (code == null) {
            return;
        }
        if (CANCEL_CODE.equals(code)) {
            Logger.logInfo("WXHelper", "auth cancelled");
            helper.getHandler().sendEmptyMessage(10000);
            return;
        }
        Logger.logInfo("WXHelper", "auth code received");
        new Thread(new TaskRunnable(8, helper, code), "wx-login").start();
    }
}

/*
 * Routes Android Handler messages for unrelated owners, chosen by the kind fixed at construction,
 * with target cast to the type that kind expects. Kind 0 overrides dispatch itself, so every
 * message, such as the delayed timeout a DialogHolder sends, dismisses that holder's loading
 * dialog on the UI thread. Kind 1 turns WeChat login result codes into LoginCallback success or
 * failure, and kind 2 finishes an AssistActivity when its timeout arrives. Any other kind falls
 * back to plain Handler behaviour.
 */
package webdialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.synonex.videoinspector.R;
import com.tencent.connect.common.AssistActivity;

import java.util.ArrayList;

import app.dispatch.DispatchTask;
import app.auth.UiListener;
import app.thirdparty.callback.LoginListener;
import app.membership.LoginCallback;
import qqshare.ImageUploader;
import sdklog.SdkLog;
import sdkutil.CallbackHolder;
import sdkutil.NetworkUtil;
import app.util2.AppUtilKt;
import thirdparty.auth.ThirdPartyInfo;
import thirdparty.auth.WxUserInfo;
import app.qqshare.WeChatLoginHelper;

// kind selects what target holds and how its messages are handled
public final class CallbackHandler extends Handler {
    /**
     * If kind and target's real type disagree, the first message fails with ClassCastException.
     */
    public final int kind;

    public final Object target;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper and throws if that
     * thread has none.
     */
    public CallbackHandler(int i, Object data) {
        super();
        kind = i;
        this.target = data;
    }

    public CallbackHandler(Object data, Looper looper, int i) {
        super(looper);
        kind = i;
        this.target = data;
    }

    /**
     * For kind 0 super is never called, so neither handleMessage nor a posted Runnable's run is
     * reached on this handler.
     */
    public final void dispatchMessage(Message msg) {
        switch (kind) {
            case 0: {
                // Any message for the dialog holder dismisses its dialog on the UI thread
                DialogHolder dh = (DialogHolder) target;
                Activity activity = dh.activity;
                if (activity != null) {
                    activity.runOnUiThread(new DialogTask(dh, 1));
                }
                return;
            }
            default: {
                super.dispatchMessage(msg);
            }
        }
    }

    public final void handleMessage(Message msg) {
        switch (kind) {
            case 1: {
                WeChatLoginHelper wechatLoginHelper = (WeChatLoginHelper) target;
                Context activity = wechatLoginHelper.activity;
                if (activity == null) {
                    return;
                }
                // Without both a context and a listener there is nowhere to report, so the message
                // is dropped.
                LoginListener loginListener = wechatLoginHelper.getLoginListener();
                if (loginListener == null) {
                    return;
                }
                int what = msg.what;
                // Code 10000 reports failure with the localized error text, 10001 reports success,
                // and any other code is ignored.
                if (what == 10000) {
                    String string = activity.getString(R.string.app_auth2_wc_logout_err);
                    ((LoginCallback) loginListener).onFailure(string);
                    return;
                }
                if (what == 10001) {
                    WxUserInfo wxUserInfo = wechatLoginHelper.userInfo;
                    if (wxUserInfo == null) {
                        ((LoginCallback) loginListener).onFailure(activity.getString(R.string.app_auth2_wc_logout_err));
                        return;
                    }
                    String unionId = wxUserInfo.getUnionId();
                    String openId = wechatLoginHelper.userInfo.getOpenId();
                    String nickname = wechatLoginHelper.userInfo.getNickName();
                    // Sex is compared as text: a value of 1 becomes "M", and anything else, such
                    // as 0 or 2, becomes "F".
                    boolean equals = "1".equals(String.valueOf(wechatLoginHelper.userInfo.getSex()));
                    String sex = equals ? "M" : "F";
                    String headImgUrl = wechatLoginHelper.userInfo.getHeadImgUrl();
                    WxUserInfo wxUserInfo2 = wechatLoginHelper.userInfo;
                    // The full WxUserInfo travels with the generic fields, so callers can still
                    // read WeChat-specific data.
                    ThirdPartyInfo thirdPartyInfo = new ThirdPartyInfo(unionId, openId, nickname, sex, headImgUrl);
                    thirdPartyInfo.platform = "WECHAT";
                    thirdPartyInfo.wxInfo = wxUserInfo2;
                    ((LoginCallback) loginListener).onSuccess(thirdPartyInfo);
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                AssistActivity assistActivity = (AssistActivity) target;
                // Only code 0 counts as a timeout, and an activity that is already finishing is
                // not finished again.
                if (msg.what == 0 && !assistActivity.isFinishing()) {
                    SdkLog.info("openSDK_LOG.AssistActivity", "-->finish by timeout");
                    assistActivity.finish();
                    return;
                }
                return;
            }
            default: {
                super.handleMessage(msg);
                return;
            }
        }
    }
}

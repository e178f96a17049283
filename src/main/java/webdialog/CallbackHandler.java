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
import qqshare.ShareDispatcher;
import sdklog.SdkLog;
import sdkutil.CallbackHolder;
import sdkutil.NetworkUtil;
import sdkutils.TaskHolder;
import app.util2.AppUtilKt;
import thirdparty.auth.ThirdPartyInfo;
import thirdparty.auth.WxUserInfo;
import helpers.ExecutorHolder;
import app.qqshare.WeChatLoginHelper;

// kind selects what target holds and how its messages are handled
public final class CallbackHandler extends Handler {
    public final int kind;

    public final Object target;

    /**
     * Binds to the calling thread's looper.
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
     * Always kind 3, with a ShareDispatcher as the target.
     */
    public CallbackHandler(Looper looper, ShareDispatcher dispatcher) {
        super(looper);
        kind = 3;
        target = dispatcher;
    }

    /**
     * For kind 0, every message and every posted callback stops here and never reaches
     * handleMessage, whatever its what value.
     */
    public final void dispatchMessage(Message msg) {
        switch (kind) {
            case 0: {
                // Any message for the dialog holder dismisses its dialog on the UI thread
                DialogHolder dh = (DialogHolder) target;
                Activity activity = dh.activity;
                // With no activity, the message is dropped and the dialog stays up.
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
                // Without an activity or a listener, the login result is silently dropped.
                if (activity == null) {
                    return;
                }
                LoginListener loginListener = wechatLoginHelper.getLoginListener();
                if (loginListener == null) {
                    return;
                }
                int what = msg.what;
                // 10000 reports failure and 10001 reports success. Any other code is ignored.
                if (what == 10000) {
                    String string = activity.getString(R.string.app_auth2_wc_logout_err);
                    ((LoginCallback) loginListener).onFailure(string);
                    return;
                }
                if (what == 10001) {
                    WxUserInfo wxUserInfo = wechatLoginHelper.userInfo;
                    // A success message with no user info is reported as the same failure.
                    if (wxUserInfo == null) {
                        ((LoginCallback) loginListener).onFailure(activity.getString(R.string.app_auth2_wc_logout_err));
                        return;
                    }
                    String unionId = wxUserInfo.getUnionId();
                    String openId = wechatLoginHelper.userInfo.getOpenId();
                    String nickname = wechatLoginHelper.userInfo.getNickname();
                    // Only sex "1" maps to M. Any other value, including a null one (which becomes
                    // "null"), maps to F.
                    boolean equals = "1".equals(String.valueOf(wechatLoginHelper.userInfo.getSex()));
                    String sex = equals ? "M" : "F";
                    String headImgUrl = wechatLoginHelper.userInfo.getHeadImgUrl();
                    WxUserInfo wxUserInfo2 = wechatLoginHelper.userInfo;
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
                // Only message 0 finishes the activity, and only if it is not already finishing.
                if (msg.what == 0 && !assistActivity.isFinishing()) {
                    SdkLog.info("openSDK_LOG.AssistActivity", "-->finish by timeout");
                    assistActivity.finish();
                    return;
                }
                return;
            }
            case 3: {
                int i2 = msg.what;
                // 101 carries the list of local image paths. 102 carries a result code in arg1
                // with no payload. Other codes use the default handling.
                if (i2 != 101) {
                    if (i2 == 102) {
                        ((ShareDispatcher) ((CallbackHolder) target)).onResult(msg.arg1, null);
                        return;
                    } else {
                        super.handleMessage(msg);
                        return;
                    }
                }
                ArrayList stringArrayList = (ArrayList) msg.obj;
                ShareDispatcher shareDispatcher = (ShareDispatcher) ((CallbackHolder) target);
                switch (shareDispatcher.kind) {
                    // Dispatcher kind 0 ignores the path list.
                    case 0: {
                        return;
                    }
                    default: {
                        // The dispatcher's data must be a Bundle. The paths are written into it in
                        // place before the upload starts.
                        Bundle bundle = (Bundle) shareDispatcher.data;
                        bundle.putStringArrayList("imageLocalUrlArray", stringArrayList);
                        ImageUploader imageUploader = (ImageUploader) shareDispatcher.owner;
                        Activity activity2 = (Activity) shareDispatcher.activity;
                        imageUploader.shareImages(activity2, bundle, (UiListener) shareDispatcher.listener);
                        return;
                    }
                }
            }
            case 4: {
                int i3 = msg.what;
                // 1001 schedules a task only while the network is available. The message still
                // falls through to the default handling afterwards.
                if (i3 == 1001) {
                    ExecutorHolder executorHolder = (ExecutorHolder) target;
                    if (NetworkUtil.isNetworkAvailable(AppUtilKt.appContext)) {
                        executorHolder.executor.execute(new DispatchTask(19, executorHolder));
                    }
                }
                super.handleMessage(msg);
                return;
            }
            case 5: {
                TaskHolder taskHolder = (TaskHolder) target;
                int i = msg.arg1;
                SdkLog.verbose("AsynLoadImg", "handleMessage:" + i);
                // arg1 0 means success, and obj holds the string result. Any other code passes
                // null.
                if (i == 0) {
                    ((ShareDispatcher) taskHolder.callback).onResult(i, (String) msg.obj);
                    return;
                } else {
                    ((ShareDispatcher) taskHolder.callback).onResult(i, null);
                    return;
                }
            }
            default: {
                super.handleMessage(msg);
                return;
            }
        }
    }
}

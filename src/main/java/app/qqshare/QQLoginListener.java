package app.qqshare;

import android.app.Activity;

import org.json.JSONObject;

import app.core.ActivityHolderRef;
import app.media.Logger;
import app.thirdparty.callback.LoginListener;
import app.token.TokenStore;

/**
 * Receives the QQ sign-in answer. A completed sign-in stores the token and openId on the helper's
 * QQAuth and continues in onSessionValid; an error or cancel goes to the login callback.
 */
public final class QQLoginListener extends QQBaseListener {
    public final LoginListener callback;
    public final int kind;

    public QQLoginListener(QQSdkHelper helper, Activity activity, LoginListener callback, int kind) {
        super(helper, activity);
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
        Logger.logInfo("QQHelper", "login cancelled");
        if (callback != null) {
            callback.onFailure("登录已取消");
        }
    }

    /** rsp is the JSON QQ returns: access_token, expires_in (seconds) and openid. */
    @Override
    public void onComplete(Object rsp) {
        Logger.logInfo("QQHelper", "login complete");
        if (rsp instanceof JSONObject) {
            JSONObject json = (JSONObject) rsp;
            String token = json.optString("access_token", null);
            String openId = json.optString("openid", null);
            if (token != null && openId != null && helper.tencent != null) {
                TokenStore store = (TokenStore) helper.tencent.authClient.token;
                store.setAccessToken(token, json.optString("expires_in", "0"));
                store.setOpenId(openId);
                helper.onSessionValid();
                return;
            }
        }
        if (callback != null) {
            callback.onFailure("登录失败，请稍候重试");
        }
    }

    @Override
    public void onError(ActivityHolderRef error) {
        Logger.logInfo("QQHelper", "login error: " + error);
        if (callback != null) {
            callback.onFailure(error == null ? null : error.errorMessage);
        }
    }
}

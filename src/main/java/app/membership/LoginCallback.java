/*
 * Receives third-party login results for a MemberLoginDialog and forwards them: failures go to
 * showLoginError, successes hand the returned info to verifyOpenId. kind only chooses the platform
 * label written to the log, 0 for QQ and any other value for WeChat.
 */
package app.membership;

import app.common.StringFormat;
import thirdparty.auth.ThirdPartyInfo;
import app.thirdparty.callback.LoginListener;
import app.util2.AppUtils;

public final class LoginCallback implements LoginListener {

    // 0: QQ login, otherwise WeChat login
    public final int kind;
    public final MemberLoginDialog dialog;

    public LoginCallback(MemberLoginDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(String msg) {
        int kind = this.kind;
        MemberLoginDialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                String log = StringFormat.concat("login qq failed:", msg);
                AppUtils.logInfo("MemberLoginDialog", log);
                // showLoginError hides the loading indicator and toasts msg, or a fixed fallback
                // text when msg is null or empty.
                dialog.showLoginError(msg);
                break;
            }
            default: {
                String log = StringFormat.concat("login wechat failed:", msg);
                AppUtils.logInfo("MemberLoginDialog", log);
                dialog.showLoginError(msg);
                break;
            }
        }
    }

    public final void onSuccess(ThirdPartyInfo thirdPartyInfo) {
        int kind = this.kind;
        MemberLoginDialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                String log = "login qq success:" + thirdPartyInfo;
                AppUtils.logInfo("MemberLoginDialog", log);
                // verifyOpenId rejects an openId shorter than 20 characters before launching the
                // background check, so a short id also ends in the failure path.
                MemberLoginDialog.verifyOpenId(dialog, thirdPartyInfo);
                break;
            }
            default: {
                String log = "login wechat success:" + thirdPartyInfo;
                AppUtils.logInfo("MemberLoginDialog", log);
                MemberLoginDialog.verifyOpenId(dialog, thirdPartyInfo);
                break;
            }
        }
    }
}

package app.qqshare;

import android.app.Activity;
import android.content.Intent;

import app.auth.QQAuth;
import app.auth.UiListener;
import app.media.Logger;
import app.thirdparty.callback.LoginListener;
import app.unveil.ActivityCallbacks;
import com.synonex.videoinspector.R;

import model.ShareRequest;

/**
 * Stand-in for the QQ open SDK, which this build does not include (QQ is a sign-in/share service and
 * is not rebuilt). Every QQ call goes through here and is answered as "QQ not installed" (login,
 * share) or "cancelled" (a QQ activity result), through the listeners the callers already set.
 */
public final class QQSdkHelper {
    /** Request codes the QQ SDK used for its login and share results. */
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;

    /** Cleared by ShareHelper.destroy, after which no answer is sent. */
    public Activity activity;
    /** Receives the login answer. */
    public LoginListener callback;
    /** Receives the share answer. */
    public ActivityCallbacks shareUiListener;
    /** Receives the QQ sign-in answer (ShareHelper.onActivityResult passes results to it). */
    public QQBaseListener listener;
    /** Receives the answer of the running share. */
    public QQBaseListener shareResultListener;
    /** Receives the QQ user info once a session is valid. */
    public UiListener userInfoListener;
    /** The QQ API entry, shared by every helper (one QQAuth per process). */
    public final QQAuth tencent;

    public QQSdkHelper(Activity activity) {
        this.activity = activity;
        synchronized (QQAuth.class) {
            if (QQAuth.instance == null) {
                QQAuth.instance = new QQAuth(activity);
            }
            this.tencent = QQAuth.instance;
        }
    }

    /**
     * A valid QQ session would go on to read the user's QQ profile; this build reads none, so the
     * sign-in is refused with the "QQ not installed" failure, as login() does.
     */
    public final void onSessionValid() {
        Logger.logInfo("QQHelper", "session valid: QQ user info not available");
        login();
    }

    /** QQ sign-in is refused: the login callback gets the "QQ not installed" failure. */
    public final void login() {
        Logger.logInfo("QQHelper", "login: QQ sdk not available");
        LoginListener listener = this.callback;
        if (listener != null && activity != null) {
            listener.onFailure(activity.getString(R.string.toast_qq_not_installed));
        }
    }

    /** Nothing is shared: the share callback gets the "QQ not installed" error. */
    public final void share(ShareRequest request) {
        Logger.logInfo("QQHelper", "share type " + request.shareType + ": QQ sdk not available");
        ActivityCallbacks listener = this.shareUiListener;
        if (listener != null && activity != null) {
            listener.onSocialError(activity.getString(R.string.qq_install_tip));
        }
    }

    /** A result for one of QQ's request codes is answered as cancelled; other codes are not QQ's. */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_LOGIN) {
            if (callback != null) {
                callback.onFailure("登录已取消");
            }
        } else if (requestCode == REQUEST_QQ_SHARE || requestCode == REQUEST_QZONE_SHARE) {
            if (shareUiListener != null) {
                shareUiListener.onSocialError("分享已取消");
            }
        }
    }
}

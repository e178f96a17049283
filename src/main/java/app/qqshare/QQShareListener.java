package app.qqshare;

import android.app.Activity;

import app.core.ActivityHolderRef;
import app.media.Logger;
import app.social.ShareCallback;
import model.ShareRequest;

/**
 * Receives the answer of one QQ / Qzone share and passes failures on to the share callback; a
 * completed share ends here, as ShareCallback only hears of failures.
 */
public final class QQShareListener extends QQBaseListener {
    public final ShareCallback uiListener;
    public final ShareRequest request;

    public QQShareListener(QQSdkHelper helper, Activity activity, ShareCallback uiListener, ShareRequest request) {
        super(helper, activity);
        this.uiListener = uiListener;
        this.request = request;
    }

    /** No image path can be read for the share; logged, the share goes on without one. */
    public void reportFileAccessDenied() {
        Logger.logInfo("QQHelper", "share type " + request.shareType + ": file access denied");
    }

    @Override
    public void onCancel() {
        Logger.logInfo("QQHelper", "share cancelled");
        if (uiListener != null) {
            uiListener.onSocialError("分享已取消");
        }
    }

    @Override
    public void onComplete(Object rsp) {
        Logger.logInfo("QQHelper", "share complete: " + rsp);
    }

    @Override
    public void onError(ActivityHolderRef error) {
        Logger.logInfo("QQHelper", "share error: " + error);
        if (uiListener != null) {
            uiListener.onSocialError(error == null ? null : error.errorMessage);
        }
    }
}

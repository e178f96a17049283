package app.agent;

import android.app.Activity;

import app.auth.UiListener;
import app.core.ActivityHolderRef;
import app.util2.AppUtils;
import com.synonex.videoinspector.R;

/**
 * Starts the QQ sign-in. This build has no QQ app to hand the sign-in to, so the listener gets
 * the "not installed" error straight away.
 */
public final class AuthAgent {
    public void doLogin(Activity activity, UiListener listener) {
        AppUtils.logInfo("openSDK_LOG.AuthAgent", "doLogin: QQ not installed");
        if (listener != null) {
            listener.onError(new ActivityHolderRef(-6, activity.getString(R.string.toast_qq_not_installed), null));
        }
    }
}

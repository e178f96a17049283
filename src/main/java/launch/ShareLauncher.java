package launch;

import android.app.Activity;
import android.content.Intent;

import com.bumptech.glide.h_2;
import com.synonex.videoinspector.R;

import app.auth.UiListener;
import app.core.ActivityHolderRef;
import app.system.PackageUtil;
import sdklog.SdkLog;

/**
 * Hands a share intent to mobile QQ. When no app takes the intent (QQ not installed) the listener
 * waiting for that request gets the "QQ not installed" error instead.
 */
public final class ShareLauncher {
    private ShareLauncher() {
    }

    public static void startForResult(int requestCode, Activity activity, Intent intent) {
        launch(activity, requestCode, intent, true);
    }

    /** forResult false still starts for a result: QQ answers through onActivityResult either way. */
    public static void launch(Activity activity, int requestCode, Intent intent, boolean forResult) {
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
            return;
        }
        SdkLog.warn("openSDK_LOG.ShareLauncher", "no app for request " + requestCode + ": QQ not installed");
        String action = PackageUtil.getActionName(requestCode);
        UiListener listener = action == null ? null : h_2.a().b(action);
        if (listener != null) {
            listener.onError(new ActivityHolderRef(-6, activity.getString(R.string.qq_install_tip), null));
        }
    }
}

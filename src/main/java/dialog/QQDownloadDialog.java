package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.synonex.videoinspector.R;

import credentials.QQSession;
import sdklog.SdkLog;

/**
 * Tells the user mobile QQ is missing or too old and offers its download page in the browser.
 */
public final class QQDownloadDialog {
    private final Activity activity;
    private final String downloadUrl;
    private final Object listener;
    private final QQSession session;

    public QQDownloadDialog(Activity activity, String downloadUrl, Object listener, QQSession session) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        this.listener = listener;
        this.session = session;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.qq_install_tip)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                    } catch (Exception e) {
                        SdkLog.error("openSDK_LOG.QQDownloadDialog", "open " + downloadUrl, e);
                    }
                })
                .show();
    }
}

/*
 * Hands each WebView download to whatever app opens its URL through a VIEW intent; the other
 * download details are ignored.
 */
package webdialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {
    public final Context context;

    public DownloadStartListener(Activity activity) {
        this.context = activity;
    }

    public final void onDownloadStart(String url, String ua, String cd, String mt, long cl) {
        // Any failure, such as no app able to open the URL, is swallowed.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(268435456);
            this.context.startActivity(intent);
        } catch (Throwable e) {
        }
    }
}

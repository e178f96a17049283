/*
 * Handles the decline button of an SSL error prompt: cancels the pending SslErrorHandler so the
 * WebView does not load the page, records an SSLDenied event under the owner's report id, then
 * finishes the activity.
 */
package webdialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import sslcheck.SslErrorRequest;
import app.util2.ReportUtil;

public final class SslCancelListener implements DialogInterface.OnClickListener {
    public final SslErrorRequest request;

    public SslCancelListener(SslErrorRequest request) {
        this.request = request;
    }

    public final void onClick(DialogInterface dialog, int which) {
        SslErrorRequest request = this.request;
        ((SslErrorHandler) request.handler).cancel();
        ReportUtil.track(((AuthActivity2) request.owner).reportId, "net", "SSLDenied", "2");
        com.bumptech.glide.e_2.b_3 = com.bumptech.glide.e_2.a();
        ((Activity) request.activity).finish();
    }
}

package web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util2.AppUtils;

/**
 * Page navigation of the app's web pages. kind says which page owns it; kind 1 is
 * WebViewActivity (the agreements and the privacy text). Web and file addresses load inside
 * the WebView; any other scheme (tel:, mailto:, market:) is handed to the app that handles it.
 */
public final class WebViewHandler extends WebViewClient {
    public final int kind;
    public final Object owner;

    public WebViewHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if (scheme == null || "http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)) {
            return false;
        }
        AppUtils.logInfo("WebViewPage", "open outside:" + uri);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!(owner instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app takes the address; the page stays where it is.
            AppUtils.logInfo("WebViewPage", "no app for:" + uri);
        }
        return true;
    }
}

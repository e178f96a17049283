package webdialog;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import app.dispatch.DispatchTask;
import h7.TDialogConfig;
import sdklog.SdkLog;

/**
 * Kinds 0 and 3 of WebChromeHandler, merged in by the shrinker from payment/share SDK code: kind 0 is
 * the Alipay SDK's H5 auth/pay web view (AuthWebView / AuthActivity2, the "sdk_result_code:" prompt),
 * kind 3 the QQ open SDK's TDialog JS console (h7.b, "openSDK_LOG"); the program uses those SDKs'
 * real packages (stubs/ stand-ins here), so these stay out of the build (build/not-yet-built.txt,
 * README).
 * Each method holds one callback's moved cases; nothing calls them.
 */
final class WebChromeHandlerLibraryKinds {
    private WebChromeHandlerLibraryKinds() {
    }

    private static boolean onConsoleMessage(int kind, Object target, ConsoleMessage consoleMessage) {
        switch (kind) {
            case 3: {
                boolean success;
                // A null message is reported as unhandled. Otherwise it is forwarded to the dialog
                // and counted as handled, even if forwarding throws.
                if (consoleMessage == null) {
                    success = false;
                } else {
                    SdkLog.debug("openSDK_LOG.JsDialog", "WebChromeClient onConsoleMessage" + consoleMessage.message() + " -- From  111 line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
                    TDialogConfig tDialogConfig = (TDialogConfig) target;
                    String msg = consoleMessage.message();
                    h7.b tDialog = (h7.b) tDialogConfig;
                    SdkLog.trace("openSDK_LOG.TDialog", "--onConsoleMessage--");
                    try {
                        tDialog.a.g(tDialog.g, msg);
                    } catch (Exception e) {
                    }
                    success = true;
                }
                return success;
            }
        }
        return false;
    }

    private static boolean onJsPrompt(int kind, Object target, WebView view, String url, String msg, String defaultVal, JsPromptResult result) {
        switch (kind) {
            case 0: {
                AuthWebView authWebView = (AuthWebView) target;
                AuthActivity2 authActivity2 = (AuthActivity2) authWebView.host;
                synchronized (authActivity2) {
                    // Only a prompt starting with <head> and containing sdk_result_code: triggers
                    // the result task. Every prompt is cancelled and consumed, so no prompt dialog
                    // ever appears.
                    if (msg.startsWith("<head>") && msg.contains("sdk_result_code:")) {
                        authActivity2.activity.runOnUiThread(new DispatchTask(1, authActivity2));
                    }
                    result.cancel();
                }
                return true;
            }
        }
        return false;
    }

    private static void onProgressChanged(int kind, Object target, WebView view, int newProgress) {
        switch (kind) {
            case 0: {
                AuthWebView authWebView = (AuthWebView) target;
                // The bar is GONE when disabled in config and INVISIBLE above 90, so it disappears
                // before reaching 100. Otherwise it is shown again and updated.
                if (!authWebView.config.showProgress) {
                    authWebView.progressBar.setVisibility(8);
                } else if (newProgress > 90) {
                    authWebView.progressBar.setVisibility(4);
                } else {
                    if (authWebView.progressBar.getVisibility() == 4) {
                        authWebView.progressBar.setVisibility(0);
                    }
                    authWebView.progressBar.setProgress(newProgress);
                }
                return;
            }
        }
    }

    private static void onReceivedTitle(int kind, Object target, WebView view, String title) {
        switch (kind) {
            case 0: {
                AuthWebView authWebView = (AuthWebView) target;
                AuthActivity2 authActivity2 = (AuthActivity2) authWebView.host;
                synchronized (authActivity2) {
                    // Only show real page titles, not the URL itself
                    if (!title.startsWith("http") && !authWebView.getUrl().endsWith(title)) {
                        authActivity2.titleBar.getTitle().setText(title);
                    }
                }
                return;
            }
        }
    }

    private static void onConsoleMessage(int kind, String msg, int line, String id) {
        switch (kind) {
            // Kind 3 only logs this older console overload and does not forward the message to the
            // dialog.
            case 3: {
                SdkLog.debug("openSDK_LOG.JsDialog", "WebChromeClient onConsoleMessage" + msg + " -- From 222 line " + line + " of " + id);
                return;
            }
        }
    }
}

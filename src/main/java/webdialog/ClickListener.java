/*
 * Handles taps for two owners chosen by kind: for kind 0, an AuthWebView's back and retry buttons,
 * forwarded to its AuthActivity2 listener under that activity's lock; for any other kind, closing
 * a CancelableDialog and reporting a cancel unless it was confirmed.
 */
package webdialog;

import android.view.KeyEvent;
import android.view.View;

import auth.CancelListener;
import auth.CancelableDialog;
import openapi.tasks.TaskRunnable;

public final class ClickListener implements View.OnClickListener {
    public final int kind;

    public final KeyEvent.Callback target;

    public ClickListener(KeyEvent.Callback callback, int i) {
        kind = i;
        target = callback;
    }

    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AuthWebView authWebView = (AuthWebView) target;
                AuthListener listener = authWebView.listener;
                if (listener == null) {
                    return;
                }
                // Disabling first ignores rapid repeat taps; the view goes to a task posted 256 ms
                // later on the shared main handler.
                view.setEnabled(false);
                AuthWebView.mainHandler.postDelayed(new TaskRunnable(4, this, view), 256);
                AuthWebView authWebView2 = (AuthWebView) target;
                if (view == authWebView2.backButton) {
                    // The listener must be an AuthActivity2; locking on it serializes navigation
                    // with other synchronized work on that activity.
                    AuthActivity2 authActivity2 = (AuthActivity2) listener;
                    synchronized (authActivity2) {
                        authActivity2.goBack();
                    }
                    return;
                }
                if (view == authWebView2.retryButton) {
                    AuthActivity2 authActivity22 = (AuthActivity2) listener;
                    synchronized (authActivity22) {
                        authWebView.getWebView().reload();
                        // 4 is View.INVISIBLE, so the button hides but keeps its layout space.
                        authWebView.getRefreshButton().setVisibility(4);
                    }
                    return;
                }
                return;
            }
            default: {
                CancelableDialog cancelableDialog = (CancelableDialog) target;
                cancelableDialog.dismiss();
                // onCancel fires only for an unconfirmed dialog with a listener set.
                if (!cancelableDialog.confirmed) {
                    CancelListener cancelListener = cancelableDialog.cancelListener;
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            }
        }
    }
}

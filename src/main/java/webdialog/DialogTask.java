/*
 * Shows or dismisses a DialogHolder's loading dialog: kind 0 shows it and arms a 10-second timer
 * on the holder's handler, and any other kind dismisses it and cancels that timer. The timer
 * message returns through CallbackHandler, which runs the dismiss kind of this task on the UI
 * thread.
 */
package webdialog;

import android.app.Dialog;
import app.util2.ResultKt;

public final class DialogTask implements Runnable {
    public final int kind;

    public final DialogHolder holder;

    public DialogTask(DialogHolder dh, int i) {
        holder = dh;
        kind = i;
    }

    public final void run() {
        switch (kind) {
            case 0: {
                // Show the dialog and let the holder's handler dismiss it after 10 seconds
                DialogHolder dh = holder;
                if (dh.dialog == null) {
                    LoadingDialog loadingDialog = new LoadingDialog(dh, dh.activity);
                    dh.dialog = loadingDialog;
                    loadingDialog.setCancelable(false);
                }
                try {
                    // The timer is armed only when the dialog was not already showing, so repeated
                    // shows do not stack timeouts.
                    if (!dh.dialog.isShowing()) {
                        dh.dialog.show();
                        dh.handler.sendEmptyMessageDelayed(1, 10000);
                    }
                } catch (Exception e) {
                    // A failed show is wrapped into a failure value and discarded rather than
                    // thrown.
                    ResultKt.createFailure(e);
                }
                break;
            }
            default: {
                Dialog dialog = holder.dialog;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        // Removing the pending message keeps a stale timeout from dismissing a
                        // dialog shown again later.
                        holder.handler.removeMessages(1);
                        holder.dialog.dismiss();
                    } catch (Exception e) {
                        ResultKt.createFailure(e);
                    }
                }
                break;
            }
        }
    }
}

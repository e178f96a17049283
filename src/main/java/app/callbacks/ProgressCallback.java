package app.callbacks;

import android.content.DialogInterface;

import app.media.Logger;

/**
 * Cancel listener of a progress dialog whose work goes on in the background; kind names the work
 * for the log (3: inserting picked images on the frame management page). The work is not
 * stopped, only the dialog goes away.
 */
public final class ProgressCallback implements DialogInterface.OnCancelListener {
    public final int kind;

    public ProgressCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 3:
                Logger.logInfo("GifFrmMgrPage", "cancel insert progress by dialog");
                return;
            default:
                Logger.logInfo("ProgressDialog", "cancel progress " + kind);
        }
    }
}

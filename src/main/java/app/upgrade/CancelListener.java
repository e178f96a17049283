package app.upgrade;

import android.content.DialogInterface;

import app.media.Logger;

/**
 * Cancel listener of the loading dialogs of the product unveil page's clean buttons. The cleaning
 * already started is not stopped (the files are half gone by then); a cancel only closes the
 * dialog and is logged. kind: 1 clean the making cache, 2 clean the cache and delete the product.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (kind == 1) {
            Logger.logInfo("ProductUnveilPage", "cancel waiting for clean");
        } else {
            Logger.logInfo("ProductUnveilPage", "cancel waiting for clean&delete");
        }
    }
}

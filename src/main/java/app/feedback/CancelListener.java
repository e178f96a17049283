/*
 * Cancel handler shared by two dialogs, where kind decides how the two stored objects are cast and
 * stopped. Kind 0 ends a log collection: it clears the ShareLogState collecting flag and cancels
 * the collection Job. Every other kind stops a purchase preparation by logging under the
 * controller's tag and passing its CoroutineScope to c_2.j.
 */
package app.feedback;

import android.content.DialogInterface;

import app.jallerio.BasePurchaseController;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;

public final class CancelListener implements DialogInterface.OnCancelListener {
    /**
     * 0 selects the log-collection branch; any other value selects the purchase branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public CancelListener(int kind, Object first, CoroutineScope second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ShareLogState owner = (ShareLogState) first;
                Job ctrl = (Job) second;
                LogWriter logger = Logger.logger;
                AppUtils.logInfo("ShareLogCtrl", "cancel collect log");
                // Cleared before cancelling so that continuations already queued, which all check
                // collecting, skip their toast or share step, and an archive that still arrives is
                // deleted.
                owner.collecting = false;
                ctrl.cancel(null);
                break;
            }
            default: {
                BasePurchaseController owner = (BasePurchaseController) first;
                CoroutineScope scope = (CoroutineScope) second;
                LogWriter logger = Logger.logger;
                AppUtils.logInfo(owner.logTag, "cancel preparing");
                com.bumptech.glide.c_2.j(scope, null);
                break;
            }
        }
    }
}

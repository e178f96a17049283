/*
 * One OnCancelListener class serves several dialog owners. The constructor stores an integer kind
 * and an untyped target, and onCancel switches on kind, casts target to the class that kind
 * expects and runs that owner's cancel reaction. Kinds 0 to 2 log and finish an activity, and
 * kinds 3 and 4 report a negative answer through the configurer's callback. Kind 5 clears the
 * feedback controller's active flag, and any other kind is handled as a member login dialog. Kind
 * and target must be paired correctly at construction, because a mismatch only surfaces as a
 * ClassCastException when the dialog is cancelled.
 */
package app.intent;

import android.content.DialogInterface;

import app.dialog.MessageDialogConfigurer;
import app.dialog.TwoButtonDialogConfigurer;
import app.feedback.FeedbackController;
import app.util2.AppUtils;
import app.media.Logger;
import app.membership.MemberLoginDialog;
import app.qqshare.ShareHelper;
import app.logging.LogWriter;

import com.synonex.videoinspector.activity.BaseResPickActivity;
import com.synonex.videoinspector.activity.IntentReceiverActivity;
import com.synonex.videoinspector.artwork.ArtworkActivity;

/**
 * Dialog cancel listener; kind selects which target's cancel handling runs.
 */
public final class CancelDispatcher implements DialogInterface.OnCancelListener {

    /**
     * Selects the switch branch in onCancel; values outside 0 to 5 fall into the login dialog
     * branch.
     */
    public final int kind;
    /**
     * Held as Object and cast in onCancel, so its runtime class must match kind; the listener
     * keeps this reference for as long as the dialog keeps the listener.
     */
    public final Object target;

    public CancelDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0: { // BaseResPickActivity
                BaseResPickActivity page = (BaseResPickActivity) target;
                LogWriter companion = Logger.logger;
                AppUtils.logInfo("BaseResPickActivity", "cancel handle");
                // Cancelling the dialog therefore also closes the hosting activity.
                page.finish();
                break;
            }
            case 1: { // IntentReceiverPage
                IntentReceiverActivity page = (IntentReceiverActivity) target;
                LogWriter companion = Logger.logger;
                AppUtils.logInfo("IntentReceiverPage", "cancel handle");
                page.finish();
                break;
            }
            case 2: { // ArtworkPage
                ArtworkActivity page = (ArtworkActivity) target;
                LogWriter companion = Logger.logger;
                AppUtils.logInfo("ArtworkPage", "cancel due to progress dialog");
                page.finish();
                break;
            }
            case 3: { // MessageDialogConfigurer
                MessageDialogConfigurer data = (MessageDialogConfigurer) target;
                // Cancel is reported as onConfirm(false), so callers see it as not confirmed;
                // callback must be non-null here or this line throws NullPointerException.
                data.callback.onConfirm(false);
                break;
            }
            case 4: { // TwoButtonDialogConfigurer
                TwoButtonDialogConfigurer data = (TwoButtonDialogConfigurer) target;
                data.callback.onConfirm(false);
                break;
            }
            case 5: { // FeedbackController
                FeedbackController ctrl = (FeedbackController) target;
                LogWriter companion = Logger.logger;
                AppUtils.logInfo("FeedbackCtrl", "cancel by user");
                // Only the flag changes in this branch; no activity is finished.
                ctrl.active = false;
                break;
            }
            default: { // case 6: MemberLoginDialog
                MemberLoginDialog dialog2 = (MemberLoginDialog) target;
                // The flag is set before the pending helper is handled and is set even when no
                // helper is pending.
                dialog2.started = true;
                LogWriter companion = Logger.logger;
                AppUtils.logInfo("MemberLoginDialog", "cancel login by user");
                ShareHelper helper = dialog2.pending;
                // When pending is null, only the flag and the log entry remain as effects of the
                // cancel.
                if (helper != null) helper.destroy();
                break;
            }
        }
    }
}

/*
 * Click handler for TwoButtonDialogConfigurer: type 0 dismisses and reports cancel, and any other
 * type dismisses and reports confirm. Both report through the configurer's optional callback.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class ConfirmDialogButtonListener implements View.OnClickListener {

    public final int type;
    public final TwoButtonDialogConfigurer configurer;
    public final Dialog dialog;

    public ConfirmDialogButtonListener(TwoButtonDialogConfigurer twoButtonDialogConfigurer, Dialog dialog, int type) {
        this.type = type;
        this.configurer = twoButtonDialogConfigurer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Dismiss is requested before the callback, so anything the callback shows comes
                // after this dialog starts closing.
                this.dialog.dismiss();
                ConfirmCallback confirmCallback = this.configurer.callback;
                // A null callback makes the click a plain dismiss.
                if (confirmCallback != null) {
                    confirmCallback.onCancel();
                }
                break;
            }
            default: {
                this.dialog.dismiss();
                ConfirmCallback confirmCallback = this.configurer.callback;
                if (confirmCallback != null) {
                    // The confirm path always passes true; no branch here passes false.
                    confirmCallback.onConfirm(true);
                }
                break;
            }
        }
    }
}

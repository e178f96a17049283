/*
 * Click handler for MessageDialogConfigurer: type 0 dismisses and reports cancel, and any other
 * type dismisses and reports confirm. Both report through the configurer's callback, which may be
 * null.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final int type;
    public final MessageDialogConfigurer configurer;
    public final Dialog dialog;

    public DialogButtonListener(MessageDialogConfigurer messageDialogConfigurer, Dialog dialog, int type) {
        this.type = type;
        this.configurer = messageDialogConfigurer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Dismiss is requested before the callback, so the callback runs while this dialog
                // is already closing.
                this.dialog.dismiss();
                ConfirmCallback confirmCallback = this.configurer.callback;
                if (confirmCallback != null) {
                    confirmCallback.onCancel();
                }
                break;
            }
            default: {
                this.dialog.dismiss();
                ConfirmCallback confirmCallback = this.configurer.callback;
                if (confirmCallback != null) {
                    // Always reports true; the false value is never produced here.
                    confirmCallback.onConfirm(true);
                }
                break;
            }
        }
    }
}

package util;

import app.util2.ObjectUtil;

/**
 * Confirm action given to the message dialogs (ActionTask): run() is the action taken when the
 * user confirms, and onResult sees every answer, confirmed or not, after it.
 */
public abstract class ViewCallback extends ObjectUtil {

    /** The confirmed action. */
    public abstract void run();

    /** Told the dialog's answer once the action (if any) has run; does nothing unless overridden. */
    public void onResult(boolean result) {
    }

    @Override
    public void onConfirm(boolean confirmed) {
        if (confirmed) {
            run();
        }
        onResult(confirmed);
    }
}

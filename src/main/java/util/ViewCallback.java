package util;

import app.util2.ObjectUtil;

/**
 * Confirm action given to the message dialogs (ActionTask): run() is the action taken when the
 * user taps the positive choice, and onResult sees every answer, confirmed or not, after it.
 */
public abstract class ViewCallback extends ObjectUtil {

    /** The confirmed action. */
    public abstract void run();

    /** Told the dialog's answer once the action (if any) has run; does nothing unless overridden. */
    public void onResult(boolean result) {
    }

    /** The positive button: runs the action, then reports true. */
    @Override
    public void onCancel() {
        run();
        onResult(true);
    }

    /** The negative button, a back-key or outside cancel: reports false. */
    @Override
    public void onConfirm(boolean confirmed) {
        onResult(false);
    }
}

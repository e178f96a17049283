/*
 * Outcome callback for the dialog button listeners, which call onConfirm for the positive button
 * and onCancel for the other path.
 */
package app.dialog;

public interface ConfirmCallback {
    void onConfirm(boolean confirmed);

    void onCancel();
}

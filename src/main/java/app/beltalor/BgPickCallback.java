/*
 * Handles the answer from the message dialog that BgDialogTask shows: onCancel commits the working
 * mode and color through applyColor, while onConfirm restores the initial preview color only when
 * applyOnDismiss is set and mode or color differs from its initial value.
 */
package app.beltalor;

import app.dialog.ConfirmCallback;

public final class BgPickCallback implements ConfirmCallback {
    public final BackgroundChooseDialog dialog;

    public BgPickCallback(BackgroundChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel() {
        this.dialog.applyColor();
    }

    @Override
    public final void onConfirm(boolean b) {
        BackgroundChooseDialog dialog = this.dialog;
        if (dialog.applyOnDismiss) {
            if (!(dialog.mode == dialog.initialMode && dialog.color == dialog.initialColor)) {
                dialog.activity.pageController.setPreviewColor(dialog.initialColor);
            }
        }
        return;
    }

}

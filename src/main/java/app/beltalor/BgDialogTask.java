/*
 * Runs one of three deferred actions for a BackgroundChooseDialog, chosen by kind: 0 binds the
 * dialog's listeners, 1 performs the real close once the hide animation ends, and any other value
 * closes the dialog and then shows a two-button message dialog whose answer goes to
 * BgPickCallback.
 */
package app.beltalor;

import app.dialog.MessageDialogConfigurer;
import app.media.Logger;

public final class BgDialogTask implements Runnable {
    public final BackgroundChooseDialog dialog;
    public final int kind;

    public BgDialogTask(BackgroundChooseDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    dialog.bindListeners();
                    break;
                } catch (Exception e) {
                    Logger.logThrowable("BgChooser", e);
                    dialog.activity.showToast(2131820644);
                    dialog.safeDismiss();
                    break;
                }
            case 1:
                dialog.safeDismiss();
                break;
            default:
                dialog.safeDismiss();
                MessageDialogConfigurer configurer = new MessageDialogConfigurer("背景颜色已更改，请确定是否使用", "使用", 0, "还原", true, new BgPickCallback(dialog));
                this.dialog.activity.showDialog(configurer);
                break;
        }
    }
}

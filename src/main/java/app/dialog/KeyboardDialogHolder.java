/*
 * Holds a final reference to one KeyboardInputPopupDialog, so the dialog can be passed around as a
 * single object.
 */
package app.dialog;

import com.synonex.videoinspector.dialog.KeyboardInputPopupDialog;

public final class KeyboardDialogHolder {
    public final KeyboardInputPopupDialog dialog;

    public KeyboardDialogHolder(KeyboardInputPopupDialog dialog) {
        this.dialog = dialog;
    }
}

/*
 * Wraps a KeyboardInputPopupDialog; SoftKeyboardStateHelper dismisses each wrapped dialog when the
 * keyboard closes.
 */
package app.dialog;

import com.synonex.videoinspector.dialog.KeyboardInputPopupDialog;

public final class KeyboardDialogRef {
    public final KeyboardInputPopupDialog dialog;

    public KeyboardDialogRef(KeyboardInputPopupDialog dialog) {
        this.dialog = dialog;
    }
}

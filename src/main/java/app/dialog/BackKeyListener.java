/*
 * Dialog key listener that returns true only for key code 4. That key is consumed and never
 * reaches the dialog's default handling, while every other key passes through.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.synonex.videoinspector.dialog.KeyboardInputPopupDialog;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int flag = KeyboardInputPopupDialog.DEFAULT_STYLE;
        return keyCode == 4;
    }
}

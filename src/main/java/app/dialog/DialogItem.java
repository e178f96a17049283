/*
 * Label-plus-action entry that OptionListDialog renders as a row; a null callback makes the row
 * only dismiss.
 */
package app.dialog;

import app.browser.FileTourTask;
import app.dialog.DialogAction;

public final class DialogItem {

    public final String text;
    public final DialogAction callback;

    public DialogItem(String text, FileTourTask callback) {
        this.text = text;
        this.callback = callback;
    }
}

/*
 * Click handler for OptionListDialog rows: it runs the row item's callback as a FileTourTask, then
 * dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import app.browser.FileTourTask;
import app.dialog.DialogAction;

public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final OptionListDialog dialog;
    public final DialogItem item;

    public ButtonClickListener(OptionListDialog dialog, DialogItem dialogItem, int action) {
        this.action = action;
        this.dialog = dialog;
        this.item = dialogItem;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Action 0 is the cancel row. Its item or callback may be null, and the dialog is
            // dismissed either way.
            case 0: {
                if (item != null) {
                    DialogAction callback = item.callback;
                    if (callback != null) {
                        ((FileTourTask) callback).onAction();
                    }
                }
                dialog.dismiss();
                break;
            }
            default: {
                // Action 1 is an option row, whose item is dereferenced without a check, so it
                // must be non-null. The callback runs before dismiss starts.
                DialogAction callback = item.callback;
                if (callback != null) {
                    ((FileTourTask) callback).onAction();
                }
                dialog.dismiss();
                break;
            }
        }
    }
}

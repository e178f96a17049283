/*
 * Click handler whose action 0 dismisses the dialog while any other action does nothing.
 * OptionListDialog passes 0 for its root view and 1 for the scan label.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final int action;
    public final OptionListDialog dialog;

    public DismissClickListener(OptionListDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
